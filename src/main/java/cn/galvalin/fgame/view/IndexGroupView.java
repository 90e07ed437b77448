/*
 * Progress-toggling view that takes lists of indexes, names and game groups, plus a game time as a
 * long.
 */
package cn.galvalin.fgame.view;

import cn.galvalin.fgame.model.entity.GameGroup;
import cn.galvalin.fgame.model.entity.Index;

import java.util.List;

public interface IndexGroupView extends ProgressToggleView {

    void showIndexes(List<Index> data);

    void showTime(long gameTime);

    void showNames(List<String> s);

    void showGroups(List<GameGroup> groups);
}
