package com.telvavio.baselib.image.loader;

/**
 * = ImageLoader
 */
public class ImageLoader2 extends ImageLoader {
}
