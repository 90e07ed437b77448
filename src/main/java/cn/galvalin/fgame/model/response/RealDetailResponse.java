/*
 * Adds one ProductDetail object, product, to HttpResponse through a plain getter and setter, null
 * until set.
 */
package cn.galvalin.fgame.model.response;

import cn.galvalin.fgame.model.entity.ProductDetail;

public class RealDetailResponse extends HttpResponse {
    private static final long serialVersionUID = 1L;
    private ProductDetail product;

    public ProductDetail getProduct() {
        return product;
    }

    public void setProduct(ProductDetail product) {
        this.product = product;
    }
}
