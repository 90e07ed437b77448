/*
 * Bean pairing a type image with a list of MainGame entries.
 */
package cn.galvalin.fgame.model.entity;

import java.util.List;

public class GameGroup implements IEntity {
    private static final long serialVersionUID = 1L;

    public String typeImage;
    /**
     * Has no initializer, so it is null when the JSON omits it.
     */
    public List<MainGame> guessings;

    public List<MainGame> getGuessings() {
        return guessings;
    }

    public void setGuessings(List<MainGame> guessings) {
        this.guessings = guessings;
    }

}
