/*
 * Wraps a list of picture strings held in the pictureList field.
 */
package com.sellabex.consumer.bean.orders;

import java.util.List;

public class PictureList {
    private List<String> pictureList;

    public List<String> getPictureList() {
        return pictureList;
    }
}
