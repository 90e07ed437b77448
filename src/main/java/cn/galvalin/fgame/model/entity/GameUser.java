/*
 * BaseUser subclass carrying one user's game data: order values, closing figures, totals, diamond
 * amounts, an area option and a title, all with plain accessors. ApiClient2 registers it with
 * EntityDeserializer, so after Gson fills it, BaseUser.onDeserialize derives smallHead from head.
 * GameRecord extends it with record fields.
 */
package cn.galvalin.fgame.model.entity;

public class GameUser extends BaseUser {
    private static final long serialVersionUID = 1L;

    /**
     * Stored as float, which keeps about seven significant digits, so a value such as 123456.789
     * is held as 123456.79. The same holds for closingIndex, closingNumer and indexChangeRate.
     */
    public float numer, billIndexNum;
    public String bill;
    public long time;
    public float closingIndex;
    public float closingNumer;

    /**
     * totalCup and totalDiamond are int, while diamondNum, weekDiamondEarn and billDiamondNum are
     * long, so the two totals are bounded by the int range.
     */
    public int totalCup;

    public int totalDiamond;

    public int totalGame;
    public String optionName;

    /**
     * Nested object from the JSON; null when the field is absent.
     */
    public AreaOption orderArea;
    public float indexChangeRate;
    /**
     * Separate from Game.status; GameUser does not extend Game.
     */
    public int status;

    public long diamondNum;
    public long weekDiamondEarn;

    public long billDiamondNum;

    /**
     * Kept per user record, apart from any Game title.
     */
    public String title;

    public float getNumer() {
        return numer;
    }

    public void setNumer(float numer) {
        this.numer = numer;
    }

    public String getBill() {
        return bill;
    }

    public void setBill(String bill) {
        this.bill = bill;
    }

    public float getBillIndexNum() {
        return billIndexNum;
    }

    public void setBillIndexNum(float billIndexNum) {
        this.billIndexNum = billIndexNum;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public float getClosingIndex() {
        return closingIndex;
    }

    public void setClosingIndex(float closingIndex) {
        this.closingIndex = closingIndex;
    }

    public float getClosingNumer() {
        return closingNumer;
    }

    public void setClosingNumer(float closingNumer) {
        this.closingNumer = closingNumer;
    }

    public int getTotalCup() {
        return totalCup;
    }

    public void setTotalCup(int totalCup) {
        this.totalCup = totalCup;
    }

    public int getTotalDiamond() {
        return totalDiamond;
    }

    public void setTotalDiamond(int totalDiamond) {
        this.totalDiamond = totalDiamond;
    }

    public int getTotalGame() {
        return totalGame;
    }

    public void setTotalGame(int totalGame) {
        this.totalGame = totalGame;
    }

    public String getOptionName() {
        return optionName;
    }

    public void setOptionName(String optionName) {
        this.optionName = optionName;
    }

    public AreaOption getOrderArea() {
        return orderArea;
    }

    public void setOrderArea(AreaOption orderArea) {
        this.orderArea = orderArea;
    }

    public float getIndexChangeRate() {
        return indexChangeRate;
    }

    public void setIndexChangeRate(float indexChangeRate) {
        this.indexChangeRate = indexChangeRate;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getBillDiamondNum() {
        return billDiamondNum;
    }

    public void setBillDiamondNum(long billDiamondNum) {
        this.billDiamondNum = billDiamondNum;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getDiamondNum() {
        return diamondNum;
    }

    public void setDiamondNum(long diamondNum) {
        this.diamondNum = diamondNum;
    }

    public long getWeekDiamondEarn() {
        return weekDiamondEarn;
    }

    public void setWeekDiamondEarn(long weekDiamondEarn) {
        this.weekDiamondEarn = weekDiamondEarn;
    }
}
