/*
 * Game subclass that adds an intro text, a list of selectable options and an order option name.
 * The nested Order bean describes a single placed order.
 */
package cn.galvalin.fgame.model.entity;

import java.util.List;

public class ActGame extends Game {
    private static final long serialVersionUID = 1L;

    public String intro;
    /**
     * Has no initializer, so it stays null when the JSON omits the list.
     */
    public List<ActOption> options;
    public String orderOptionName;

    public String getIntro() {
        return intro;
    }
    public void setIntro(String intro) {
        this.intro = intro;
    }
    public List<ActOption> getOptions() {
        return options;
    }
    public void setOptions(List<ActOption> options) {
        this.options = options;
    }
    public String getOrderOptionName() {
        return orderOptionName;
    }
    public void setOrderOptionName(String orderOptionName) {
        this.orderOptionName = orderOptionName;
    }

    /**
     * One order: its id, the chosen option's id and a diamond count. It is not a Game and shares
     * no fields with the enclosing class.
     */
    public static class Order implements IEntity {
        private static final long serialVersionUID = 1L;

        public long id;
        public long optionId;
        public long billDiamondNum;

        public long getId() {
            return id;
        }
        public void setId(long id) {
            this.id = id;
        }
        public long getOptionId() {
            return optionId;
        }
        public void setOptionId(long optionId) {
            this.optionId = optionId;
        }
        public long getBillDiamondNum() {
            return billDiamondNum;
        }
        public void setBillDiamondNum(long billDiamondNum) {
            this.billDiamondNum = billDiamondNum;
        }
    }

}
