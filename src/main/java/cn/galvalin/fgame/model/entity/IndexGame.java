/*
 * Extends Game and nests Order, which holds the index id and base index value submitted with a
 * high-low order. IndexGame itself adds no fields.
 */
package cn.galvalin.fgame.model.entity;

public class IndexGame extends Game {

    private static final long serialVersionUID = 1L;

    /**
     * 提交二元期权订单参数
     */
    public static class Order implements IEntity {
        private static final long serialVersionUID = 1L;
        /**
         * 指数id
         */
        public long indexId;
        /**
         * 指数基数
         */
        public float billIndex;

        /**
         * The fields are public, so direct assignment and the setters have the same effect.
         */
        public float getBillIndex() {
            return billIndex;
        }

        public void setBillIndex(float billIndex) {
            this.billIndex = billIndex;
        }


        public long getIndexId() {
            return indexId;
        }

        public void setIndexId(long indexId) {
            this.indexId = indexId;
        }
    }

}
