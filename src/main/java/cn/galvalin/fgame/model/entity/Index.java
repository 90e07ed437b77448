/*
 * Holds one quote row for an index and extends HttpResponse. Code and name each have two alias
 * fields, code/stockCode and name/stockname. Every setter writes both aliases, and every getter
 * returns its own field, or the alias if its own field is null. Price fields are stored scaled up
 * by 10000, and the change and text getters divide by 10000 before returning or formatting.
 */
package cn.galvalin.fgame.model.entity;

import cn.galvalin.fgame.model.response.HttpResponse;
import cn.galvalin.fgame.util.NumberFormatter;

/**
 * 行情列表数据
 */
public class Index extends HttpResponse {
    private static final long serialVersionUID = 1L;
    /**
     * 指数id
     */
    private long id;
    /**
     * 指数代码
     */
    private String code;
    /**
     * 名称
     */
    private String name;
    /**
     * 指数代码
     */
    private String stockCode;
    /**
     * 指数名称
     */
    private String stockname;
    /**
     * 最新指数 （比实际值大1W倍）
     */
    private float lastpx;
    /**
     * 涨跌
     */
    private float pxchg;
    /**
     * 涨跌幅
     */
    private float pxchgratio;


    public String getCode() {
        // If both code and stockCode are null, the result is null.
        return code == null ? stockCode : code;
    }

    public void setCode(String code) {
        // Writing both aliases keeps getCode and getStockCode returning the same value after any
        // setter call.
        this.code = code;
        this.stockCode = code;
    }


    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name == null ? stockname : name;
    }

    public void setName(String name) {
        this.name = name;
        this.stockname = name;
    }

    public String getStockCode() {
        return stockCode == null ? code : stockCode;
    }

    public void setStockCode(String stockCode) {
        this.stockCode = stockCode;
        this.code = stockCode;
    }

    public String getStockname() {
        return stockname == null ? name : stockname;
    }

    public void setStockname(String stockname) {
        this.stockname = stockname;
        this.name = stockname;
    }

    public float getLastpx() {
        return lastpx;
    }

    /**
     * lastpx is stored as received, so an index of 3250.1234 is held as 32501234. Only
     * getLastpxText descales it.
     */
    public void setLastpx(float lastpx) {
        this.lastpx = lastpx;
    }

    public float getPxchg() {
        return pxchg;
    }

    /**
     * Example: a pxchg of 123400 gives 12.34. The division is done in float, so very large values
     * can lose precision.
     */
    public float getChange() {
        return pxchg / 10000;
    }

    /**
     * The ratio is divided by 10000 just like pxchg, so 15000 gives 1.5.
     */
    public float getChangePercent() {
        return pxchgratio / 10000;
    }

    public void setPxchg(float pxchg) {
        this.pxchg = pxchg;
    }

    public float getPxchgratio() {
        return pxchgratio;
    }

    public void setPxchgratio(float pxchgratio) {
        this.pxchgratio = pxchgratio;
    }

    /**
     * Each text getter passes the descaled float to NumberFormatter; the stored scaled fields are
     * never modified.
     */
    public String getLastpxText() {
        return NumberFormatter.formatTwoDecimals(lastpx / 10000);
    }

    public String getPxchgText() {
        return NumberFormatter.formatSignedFixed(pxchg / 10000, 2);
    }

    public String getPxchgratioText() {
        return NumberFormatter.formatSignedPercentTwoDecimals(pxchgratio / 10000);
    }

}
