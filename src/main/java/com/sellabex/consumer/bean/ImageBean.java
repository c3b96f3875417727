/*
 * Image entry pairing a key with a url held as Object, so any type fits.
 */
package com.sellabex.consumer.bean;

import java.io.Serializable;

public class ImageBean implements Serializable {

    public String key;
    public Object url;
}
