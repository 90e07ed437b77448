/*
 * Adds one ImageAD object, imageAD, to HttpResponse through a plain getter and setter, null until
 * set.
 */
package cn.galvalin.fgame.model.response;

import cn.galvalin.fgame.model.entity.ImageAD;

public class ImageADResponse extends HttpResponse {
    private static final long serialVersionUID = 1L;
    private ImageAD imageAD;

    public ImageAD getImageAD() {
        return imageAD;
    }

    public void setImageAD(ImageAD imageAD) {
        this.imageAD = imageAD;
    }
}
