/*
 * Static helpers that turn Game and AreaOption fields into display text and icons. Status codes 0
 * to 3, combined with billStatus and guessingTypeId, select strings and drawables. Titles become
 * issue and date labels, timestamps and durations become short Chinese text, and area bounds
 * become percent ranges. The class also holds two pieces of static state that any caller can read
 * or replace: the refresh interval and the current game.
 */
package cn.galvalin.fgame.util;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import cn.galvalin.common.util.ViewHelper;
import cn.galvalin.fgame.R;
import cn.galvalin.fgame.model.entity.AreaOption;
import cn.galvalin.fgame.model.entity.Game;

import java.text.SimpleDateFormat;
import java.util.Date;

public class GameDisplayUtil {

    /**
     * Stored in seconds; zero or a negative value, including the initial default, reads back as 5
     * seconds.
     */
    private static int refreshIntervalSeconds;

    public static int getRefreshInterval() {
        // The fallback is written back into the field and the result is in milliseconds;
        // setRefreshInterval(3) makes this return 3000.
        if (refreshIntervalSeconds <= 0) {
            refreshIntervalSeconds = 5;
        }
        return refreshIntervalSeconds * 1000;
    }

    public static void setRefreshInterval(int interval) {
        refreshIntervalSeconds = interval;
    }

    /**
     * Status 2 is split by billStatus: 1 shows the waiting-prize text, and any other value shows
     * finished. Status 3 also shows finished, and any other status leaves the TextView unchanged.
     */
    public static void setStatusText(TextView textView, Game game) {
        if (game.status == 2) {
            if (game.billStatus == 1) {
                TextViews.setText(textView, ResourceUtil.getString(R.string.waiting_prize));
            } else {
                TextViews.setText(textView, ResourceUtil.getString(R.string.finished));
            }
        } else if (game.status == 0) {
            TextViews.setText(textView, ResourceUtil.getString(R.string.not_start_yet));
        } else if (game.status == 1) {
            TextViews.setText(textView, ResourceUtil.getString(R.string.gaming));
        } else if (game.status == 3) {
            TextViews.setText(textView, ResourceUtil.getString(R.string.finished));
        }
    }

    /**
     * guessingTypeId 1 picks the large drawables, but for status 0 and 3 it hides the icon
     * instead. Status 1 shows the order-done icon only when billStatus is 1, and an unknown status
     * hides the icon.
     */
    public static void setStatusIcon(ImageView statusIcon, Game game) {
        if (game.status == 2) {
            if (game.billStatus == 1) {
                if (game.guessingTypeId == 1) {
                    statusIcon.setImageResource(R.drawable.ic_order_done_large);
                } else {
                    statusIcon.setImageResource(R.drawable.ic_order_done);
                }
                ViewHelper.setVisible(statusIcon, true);
            } else {
                if (game.guessingTypeId == 1) {
                    statusIcon.setImageResource(R.drawable.ic_finish_large);
                    ViewHelper.setVisible(statusIcon, true);
                } else {
                    statusIcon.setImageResource(R.drawable.ic_finish);
                    ViewHelper.setVisible(statusIcon, true);
                }
            }
        } else if (game.status == 0) {
            //not started yet
            if (game.guessingTypeId == 1) {
                ViewHelper.setVisible(statusIcon, false);
            } else {
                statusIcon.setImageResource(R.drawable.ic_not_start);
                ViewHelper.setVisible(statusIcon, true);
            }
        } else if (game.status == 1) {
            if (game.billStatus == 1) {
                if (game.guessingTypeId == 1) {
                    statusIcon.setImageResource(R.drawable.ic_order_done_large);
                } else {
                    statusIcon.setImageResource(R.drawable.ic_order_done);
                }
                ViewHelper.setVisible(statusIcon, true);
            } else {
                ViewHelper.setVisible(statusIcon, false);
            }
        } else if (game.status == 3) {
            if (game.guessingTypeId == 1) {
                ViewHelper.setVisible(statusIcon, false);
            } else {
                statusIcon.setImageResource(R.drawable.ic_finish);
                ViewHelper.setVisible(statusIcon, true);
            }
        } else {
            ViewHelper.setVisible(statusIcon, false);
        }
    }

    /**
     * Same mapping as setStatusText, but an unknown status returns "".
     */
    public static String getStatusText(Game game) {
        if (game.status == 2) {
            if (game.billStatus == 1) {
                return ResourceUtil.getString(R.string.waiting_prize);
            } else {
                return ResourceUtil.getString(R.string.finished);
            }
        } else if (game.status == 0) {
            return ResourceUtil.getString(R.string.not_start_yet);
        } else if (game.status == 1) {
            return ResourceUtil.getString(R.string.gaming);
        } else if (game.status == 3) {
            return ResourceUtil.getString(R.string.finished);
        }
        return "";
    }

    public static String getIssueNo(Game game) {
        return formatIssueNo(game.title);
    }

    /**
     * A null title or one shorter than 10 characters is returned unchanged. Otherwise dashes are
     * removed, the first two characters dropped and 期 appended: AB-CD-EF-GH becomes ABCDEFGH, then
     * CDEFGH期.
     */
    public static String formatIssueNo(String issue) {
        String trendIssue = issue;
        if (null != issue && issue.length() >= 10) {
            trendIssue = issue.replaceAll("-", "");
            trendIssue = trendIssue.substring(2);
            trendIssue += "期";
        }
        return trendIssue;
    }

    /**
     * For a title shaped yyyy-MM-dd, dropping five characters leaves MM-dd, which becomes MM月dd日
     * and is then placed into the current_forecast string. A shorter title is returned as is.
     */
    public static String getForecastDate(Game game) {
        String openText = game.title;
        if (null != openText && openText.length() >= 10) {
            openText = openText.substring(5);//strip year part
            openText = openText.replaceFirst("-", "月");
            openText += "日";
            openText = ResourceUtil.getFormattedString(R.string.current_forecast, openText);
        }
        return openText;
    }

    /**
     * Drops the first five characters; a null string or one shorter than five throws, which is
     * caught and gives "--".
     */
    public static String trimYearPart(String time) {
        try {
            return time.substring(5, time.length());
        } catch (Exception e) {
            return "--";
        }
    }

    public static String getOpenPrizeText(Game game) {
        return formatDateTime(game.openPrize);
    }

    /**
     * Formats epoch milliseconds in the default time zone. A formatter is created per call, so no
     * SimpleDateFormat instance is shared between threads.
     */
    public static String formatDateTime(long time) {
        Date createTime = new Date(time);
        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm");
        String createDt = sdf.format(createTime);

        return createDt;
    }

    /**
     * Splits milliseconds into days, hours, minutes and seconds, and prints from the largest
     * nonzero unit down, keeping the smaller units even when they are zero. For 90061000 ms: 90061
     * s gives 25 h, 1 min and 1 s, so the result is 1天1小时1分1秒, and 3600000 ms gives 1小时0分0秒.
     * Anything under one second returns "".
     */
    public static String formatDuration(long timeMills) {
        String durationText = "";
        long seconds = timeMills / 1000;
        long hourDecimal = seconds / 3600;
        long minuteDecimal = (seconds - hourDecimal * 3600) / 60;
        long secondDecimal = seconds - hourDecimal * 3600 - minuteDecimal * 60;
        if (secondDecimal >= 60) {
            secondDecimal = secondDecimal % 60;
            minuteDecimal += (secondDecimal / 60);
        }
        if (minuteDecimal >= 60) {
            minuteDecimal = minuteDecimal % 60;
            hourDecimal += (minuteDecimal / 60);
        }
        long dayDecimal = hourDecimal / 24;
        if (dayDecimal > 0) {
            durationText = String.format("%s天%s小时%s分%s秒", dayDecimal, (hourDecimal - 24 * dayDecimal), minuteDecimal, secondDecimal);
        } else if (hourDecimal > 0) {
            durationText = String.format("%s小时%s分%s秒", hourDecimal, minuteDecimal, secondDecimal);
        } else if (minuteDecimal > 0) {
            durationText = String.format("%s分%s秒", minuteDecimal, secondDecimal);
        } else if (secondDecimal > 0) {
            durationText = String.format("%s秒", secondDecimal);
        }
        return durationText;
    }

    /**
     * A min of -100 or a max of 100 marks an open end. The min check comes first, so an area with
     * both bounds open shows only the ≤ form; otherwise the result reads min~max.
     */
    public static String formatAreaRange(AreaOption area) {
        String range = "";
        if (area.min == -100) {
            range = "≤" + NumberFormatter.formatSignedPercent(area.max, 2);
        } else if (area.max == 100) {
            range = "≥" + NumberFormatter.formatSignedPercent(area.min, 2);
        } else {
            String max = NumberFormatter.formatSignedPercent(area.max, 2);
            String min = NumberFormatter.formatSignedPercent(area.min, 2);
            range = min + "~" + max;
        }
        return range;
    }

    /**
     * Same rules as formatAreaRange, except a bounded range spans three lines with ~ on its own
     * line.
     */
    public static String formatAreaRangeMultiline(AreaOption area) {
        String range = "";
        if (area.min == -100) {
            range = "≤" + NumberFormatter.formatSignedPercent(area.max, 2);
        } else if (area.max == 100) {
            range = "≥" + NumberFormatter.formatSignedPercent(area.min, 2);
        } else {
            String max = NumberFormatter.formatSignedPercent(area.max, 2);
            String min = NumberFormatter.formatSignedPercent(area.min, 2);
            range = min + "\n~\n" + max;
        }
        return range;
    }

    public static String formatDiamondCost(AreaOption area) {
        return NumberFormatter.formatInteger(area.billDiamondNum) + "钻";
    }

    /**
     * Shared static game; it stays null until setCurrentGame is called, and getCurrentGame never
     * fills it.
     */
    public static Game currentGame;

    /**
     * When no game is set, this returns null at once and only broadcasts a local refresh request,
     * so callers must handle null and retry later.
     */
    public static Game getCurrentGame(Context context) {
        Game game = null;
        if (currentGame != null) {
            game = currentGame;
        } else {
            // 刷新竞猜游戏列表
            Intent intent = new Intent("cn.galvalin.fgame.action.refresh_guess_games");
            android.support.v4.content.LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        }
        return game;
    }

    public static void setCurrentGame(Game game) {
        currentGame = game;
    }

}
