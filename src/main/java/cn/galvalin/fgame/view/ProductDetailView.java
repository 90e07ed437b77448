/*
 * Progress-toggling view that receives one ProductDetail to present.
 */
package cn.galvalin.fgame.view;

import cn.galvalin.fgame.model.entity.ProductDetail;

public interface ProductDetailView extends ProgressToggleView {

    void showProductDetail(ProductDetail productDetail);
}
