/*
 * Loads network images into ImageViews with Glide through one lazily created shared instance. Each
 * of the four loaders builds RequestOptions for its shape: center crop, circle crop, or corners of
 * radius 20. Its placeholder image also serves as the error image. Each loader returns without
 * loading when the url is null or empty. Any url that does not start with "http" gets a fixed
 * server base path put in front of it.
 */
package com.ralmetec.hongdou.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.ralmetec.hongdou.R;

public class ImageLoaderUtil {
    /**
     * The instance holds no state, so each load depends only on its arguments.
     */
    static ImageLoaderUtil instance;

    public static ImageLoaderUtil getInstance() {
        // The outer check skips locking once the instance exists; the inner check stops two
        // threads that both passed the outer check from each creating one.
        if (instance == null) {
            synchronized (ImageLoaderUtil.class) {
                if (instance == null) {
                    instance = new ImageLoaderUtil();
                }
            }
        }
        return instance;
    }

    /**
     * 加载图片
     */
    public void loadImage(Context mContext, String url, ImageView imgView) {
        RequestOptions options = new RequestOptions().centerCrop().placeholder(R.mipmap.login_logo).error(R.mipmap.login_logo);
        // A null or empty url returns before Glide is called, so the view keeps whatever it
        // already shows and no placeholder is set.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (!url.startsWith("http")){
            Glide.with(mContext).load("https://203.0.113.10/PluginView/Qt/phone/1/"+url).apply(options).into(imgView);
        }else {
            Glide.with(mContext).load(url).apply(options).into(imgView);
        }

    }


    public void loadImageHead(Context mContext, String url, ImageView imgView) {
        // Same options and url handling as loadCircleImage, with the face drawable as placeholder
        // and error image.
        RequestOptions options = new RequestOptions().circleCrop().placeholder(R.drawable.face).error(R.drawable.face);
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (!url.startsWith("http")){
            Glide.with(mContext).load("https://203.0.113.10/PluginView/Qt/phone/1/"+url).apply(options).into(imgView);
        }else {
            Glide.with(mContext).load(url).apply(options).into(imgView);
        }
    }


    /**
     * 加载圆形图片
     */
    public void loadCircleImage(Context mContext, String url, ImageView imgView) {
        RequestOptions options = new RequestOptions().circleCrop().placeholder(R.drawable.face).error(R.drawable.face);
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (!url.startsWith("http")){
            Glide.with(mContext).load("https://203.0.113.10/PluginView/Qt/phone/1/"+url).apply(options).into(imgView);
        }else {
            Glide.with(mContext).load(url).apply(options).into(imgView);
        }
    }



    /**
     * 加载圆角图片
     */
    public void loadRoundImage(Context mContext, String url, ImageView imgView) {
        // RoundedCorners(20) rounds the corners with a 20-pixel radius; bitmapTransform sets only
        // that transform, so unlike loadImage there is no center crop.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(20)).placeholder(R.drawable.face).error(R.drawable.face);
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (!url.startsWith("http")){
            Glide.with(mContext).load("https://203.0.113.10/PluginView/Qt/phone/1/"+url).apply(options).into(imgView);
        }else {
            Glide.with(mContext).load(url).apply(options).into(imgView);
        }
    }


}
