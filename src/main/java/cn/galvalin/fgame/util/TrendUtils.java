/*
 * Maps trend and direction codes, guess outcomes, change rates, issue titles and volumes to
 * labels, icons and colors. Codes 1 and 2 mean up and down throughout. The view setters skip a
 * null view, and several leave the view untouched for other codes. The three color constants are
 * read once from resources when the class initializes.
 */
package cn.galvalin.fgame.util;

import android.widget.ImageView;
import android.widget.TextView;

import cn.galvalin.common.util.StringUtils;
import cn.galvalin.common.util.ViewHelper;
import cn.galvalin.fgame.R;
import cn.galvalin.fgame.model.entity.AreaOption;
import cn.galvalin.fgame.model.entity.GameUser;

public class TrendUtils {

    /**
     * These are fixed at class initialization and never re-read.
     */
    public static int zeroColor = ResourceUtil.getColor(R.color.zero_color);
    public static int profitColor = ResourceUtil.getColor(R.color.profit_color);
    public static int lossColor = ResourceUtil.getColor(R.color.loss_color);

    /**
     * Codes other than 1 and 2 leave the previous text in place, whereas getTrendLabel returns ""
     * for them.
     */
    public static void setTrendLabel(TextView trendLabel, double trend) {
        if (trendLabel != null) {
            if (trend == 1) {
                trendLabel.setText("看涨");
            } else if (trend == 2) {
                trendLabel.setText("看跌");
            }
        }
    }

    public static String getTrendLabel(double trend) {
        if (trend == 1) {
            return "看涨";
        } else if (trend == 2) {
            return "看跌";
        } else {
            return "";
        }
    }

    /**
     * Same rule as setTrendLabel: other codes leave the existing text unchanged.
     */
    public static void setDirectionLabel(TextView directionLabel, double direction) {
        if (directionLabel != null) {
            if (direction == 1) {
                directionLabel.setText("上涨");
            } else if (direction == 2) {
                directionLabel.setText("下跌");
            }
        }
    }

    public static String getDirectionLabel(double direction) {
        if (direction == 1) {
            return "上涨";
        } else if (direction == 2) {
            return "下跌";
        } else {
            return "";
        }
    }

    /**
     * The icon is made visible for every code, but its image is set only for 1 and 2; other codes
     * keep the earlier drawable.
     */
    public static void setTrendIcon(ImageView trendIcon, double trend) {
        if (trendIcon != null) {
            ViewHelper.setVisible(trendIcon, true);
            if (trend == 1) {
                trendIcon.setImageResource(R.drawable.ic_high);
            } else if (trend == 2) {
                trendIcon.setImageResource(R.drawable.ic_low);
            }
        }
    }

    /**
     * Compares the user's numer with closingNumer.
     */
    public static void setGuessResultIcon(ImageView guessGameResultIcon, GameUser guessMate) {
        setCorrectnessIcon(guessGameResultIcon, guessMate.numer, guessMate.closingNumer);
    }

    public static void setCorrectnessIcon(ImageView correctnessIcon, double expectedValue, double actualValue) {
        if (correctnessIcon != null) {
            ViewHelper.setVisible(correctnessIcon, true);
            // Exact double equality, so 0.1+0.2 against 0.3 shows the wrong icon.
            if (expectedValue == actualValue) {
                correctnessIcon.setImageResource(R.drawable.ic_correct);
            } else {
                correctnessIcon.setImageResource(R.drawable.ic_wrong);
            }
        }
    }

    public static void setOrderResultIcon(ImageView orderResultIcon, GameUser user) {
        if (orderResultIcon != null) {
            ViewHelper.setVisible(orderResultIcon, true);
            boolean correct = false;
            if (user != null) {
                AreaOption area = user.orderArea;
                // Correct only when indexChangeRate lies inside orderArea's inclusive bounds; rate
                // 1.5 in area -2..2 is correct. A null user or null area shows the wrong icon.
                if (area != null && user.indexChangeRate >= area.min && user.indexChangeRate <= area.max) {
                    correct = true;
                }
            }
            if (correct) {
                orderResultIcon.setImageResource(R.drawable.ic_correct);
            } else {
                orderResultIcon.setImageResource(R.drawable.ic_wrong);
            }
        }
    }

    public static void setAreaText(TextView areaText, AreaOption area) {
        if (area != null) {
            TextViews.setText(areaText, GameDisplayUtil.formatAreaRange(area));
        } else {
            TextViews.setText(areaText, "");
        }
    }

    public static void setChangeText(TextView changeRate, double value) {
        if (changeRate != null) {
            // Color and text are both derived from the same value.
            changeRate.setTextColor(getChangeColor(value));
            TextViews.setText(changeRate, NumberFormatter.formatSignedFixed(value, 0));
        }
    }

    /**
     * Zero picks zeroColor, positive values profitColor, and negative values lossColor. NaN fails
     * both comparisons, so it gets lossColor.
     */
    public static int getChangeColor(double value) {
        int color;
        if (value == 0) {
            color = zeroColor;
        } else if (value > 0) {
            color = profitColor;
        }
        else {
            color = lossColor;
        }
        return color;
    }

    public static void setChangeColor(TextView changeRate, double value) {
        // Unlike setChangeText, this has no null check on the view.
        changeRate.setTextColor(getChangeColor(value));
    }

    /**
     * Dashes are removed, and the first two characters are dropped only if more than three remain:
     * AB-CDE becomes CDE期, A-B-C becomes ABC期, and ---- becomes --期.
     */
    public static String formatExpiry(String title) {
        String expiry = "--期";
        if (!StringUtils.isEmpty(title)) {
            expiry = title.replaceAll("-", "");
            if (StringUtils.isEmpty(expiry)) {
                expiry = "--期";
            } else {
                if (expiry.length() > 3) {
                    expiry = expiry.substring(2);
                }
                expiry += "期";
            }
        }
        return expiry;
    }

    /**
     * Buckets: 0 gives --, 1 to 500 print exactly, 501 to 1000 give 500+, and above that gives
     * 1000+. Negative values satisfy ≤ 500, so they print as is.
     */
    public static String formatVolume(long volume) {
        String volumeStr;
        if (volume == 0) {
            volumeStr = "--";
        } else if (volume <= 500) {
            volumeStr = String.valueOf(volume);
        } else if (volume <= 1000) {
            volumeStr = "500+";
        } else {
            volumeStr = "1000+";
        }
        return volumeStr;
    }
}
