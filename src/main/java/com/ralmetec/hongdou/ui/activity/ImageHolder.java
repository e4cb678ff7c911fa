/*
 * Row holder whose item view is itself the ImageView; any other root view type fails the cast.
 */
package com.ralmetec.hongdou.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public class ImageHolder extends RecyclerView.ViewHolder {
    public ImageView imageView;
    public ImageHolder(View itemView){
        super(itemView);
        imageView= (ImageView)itemView;
    }
}
