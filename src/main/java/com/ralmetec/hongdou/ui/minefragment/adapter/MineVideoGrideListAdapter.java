/*
 * Binds grid cells of videos showing a thumbnail and like count, plus an audit-status label and a
 * delete button when type is 1. Deleting starts at the button's click and shows a confirmation
 * dialog, then sends a POST request. On a zero result code it removes the entry from mData and
 * notifies the RecyclerView, all using the adapter position read at click time.
 */
package com.ralmetec.hongdou.ui.minefragment.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.Glide;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.ralmetec.hongdou.R;
import com.ralmetec.hongdou.adapter.RecyclerAdapter;
import com.ralmetec.hongdou.adapter.RecyclerHolder;
import com.ralmetec.hongdou.http.callback.JsonCallback;
import com.ralmetec.hongdou.http.model.LzyResponse;
import com.ralmetec.hongdou.manager.Constants;
import com.ralmetec.hongdou.ui.fan.bean.EmptyDateBean;
import com.ralmetec.hongdou.ui.minefragment.bean.MineVideoListDateBean;
import com.ralmetec.hongdou.utils.CommonUtil;
import com.ralmetec.hongdou.utils.DeviceUtils;

import java.util.List;

public class MineVideoGrideListAdapter extends RecyclerAdapter<MineVideoListDateBean> {
    //1 时显示删除按钮和审核状态
    private int type;

    public MineVideoGrideListAdapter(Context context, List<MineVideoListDateBean> list,int type) {
        super(context, list, R.layout.item_video_list);
        this.type=type;
    }

    @Override
    public void onBindView(final RecyclerHolder holder, MineVideoListDateBean videoListDate, final int position) {
        ImageView image = holder.getImageView(R.id.img_bg);
        TextView textLike = holder.getView(R.id.tv_like_num);
        TextView textStatus = holder.getTextView(R.id.tv_status);
        Glide.with(context).load(videoListDate.getThumb()).error(R.mipmap.video_bg).into(image);
        // Appending an empty string turns the like count into text, so a CharSequence overload of
        // setText is used rather than one that treats an int as a resource id.
        textLike.setText( videoListDate.getLikes()+ "");
        ImageView img_delete=holder.getImageView(R.id.img_delete);
        if(type==1){
            img_delete.setVisibility(View.VISIBLE);
        }else {
            img_delete.setVisibility(View.GONE);
        }

        if(type==1){
            // Status 0 is pending review, 1 approved and 2 rejected; any other value leaves the
            // label's text as it already was.
            if(videoListDate.getStatus()==0){
                textStatus.setText("待审核");
            }else if(videoListDate.getStatus()==1){
                textStatus.setText("已通过");
            }else if(videoListDate.getStatus()==2){
                textStatus.setText("未通过");
            }
        }else {
           textStatus.setVisibility(View.GONE);
        }

        img_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time instead of using the bind-time parameter, so
                // a row that shifted after an earlier removal still deletes the entry it currently
                // shows.
                int position = holder.getAdapterPosition();
                deleteVideo(position);
            }
        });
    }

    /**
     * Only the positive button reaches the network call; the negative one just closes the dialog.
     */
    private void deleteVideo(int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("提示");
        builder.setMessage("确定要删除该视频？");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                deleteVideoNet(position);
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });

        builder.show();
    }


    private void deleteVideoNet(int position) {
        OkGo.<LzyResponse<EmptyDateBean>>post("https://203.0.113.1/api/video/del")
                .headers("Token", Constants.TOKEN)
                .headers("deviceNum", DeviceUtils.getUniqueId(context))
                .params("videoid",mData.get(position).getId())
                .execute(new JsonCallback<LzyResponse<EmptyDateBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<EmptyDateBean>> response) {
                        // Only a result code of 0 removes the row, while the server's message is
                        // shown as a toast whether or not the delete succeeded.
                        if(  response.body().code==0){
                            mData.remove(position);
                            notifyItemRemoved(position);
                            // After removing index 2 of five entries, mData holds four;
                            // notifyItemRemoved(2) animates the row out and
                            // notifyItemRangeChanged(2, 4) rebinds the rows from 2 on so their
                            // data matches.
                            notifyItemRangeChanged(position, mData.size());
                        }
                        CommonUtil.showToast(response.body().msg);
                    }
                });
    }



}
