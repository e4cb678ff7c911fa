/*
 * Runs the app's main screen: four tab fragments share one container and are swapped when the
 * radio group changes, while a touch-blocking overlay and a loading dialog stay up until the home
 * fragment reports it is shown. Setup loads the user profile into local storage, asks for storage
 * permissions and, if they are granted, requests version info from the search model. A newer
 * version opens a dialog that cannot be cancelled, and its button downloads the APK through
 * DownloadManager. A content observer sends download progress to a main-thread Handler that shows
 * the percentage, and a completion broadcast opens the installer only for an APK signed like the
 * installed app. The upload button opens either the pay screen or a bottom dialog, depending on
 * the stored user's grade3.
 */
package com.ralmetec.hongdou.ui.activity;

import android.Manifest;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.taolei.common.utils.SpUtil;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.ralmetec.hongdou.R;
import com.ralmetec.hongdou.base.BaseActivity;
import com.ralmetec.hongdou.http.model.EvcResponse;
import com.ralmetec.hongdou.http.model.SendMessagesEvent;
import com.ralmetec.hongdou.ui.activity.bean.CheckPublishBean;
import com.ralmetec.hongdou.ui.activity.bean.UpdateVersion;
import com.ralmetec.hongdou.ui.activity.listener.GetCheckPublishListener;
import com.ralmetec.hongdou.ui.activity.listener.UpdateVersionListener;
import com.ralmetec.hongdou.ui.activity.modle.SearchImpl;
import com.ralmetec.hongdou.ui.activity.modle.SearchModle;
import com.ralmetec.hongdou.ui.fragment.HomeFragment;
import com.ralmetec.hongdou.ui.fragment.MineFragment;
import com.ralmetec.hongdou.ui.fragment.StoreFragment;
import com.ralmetec.hongdou.ui.fragment.TaskFragment;
import com.ralmetec.hongdou.ui.fragment.listener.GetUserInfoListener;
import com.ralmetec.hongdou.ui.fragment.model.bean.UserInfoDateBean;
import com.ralmetec.hongdou.ui.fragment.model.impl.UserImpl;
import com.ralmetec.hongdou.utils.ActivityCollector;
import com.ralmetec.hongdou.utils.CommonUtil;
import com.ralmetec.hongdou.utils.DownloadUtils;
import com.ralmetec.hongdou.utils.OverdueUtil;
import com.ralmetec.hongdou.utils.SPUtil;
import com.ralmetec.hongdou.utils.StatusBarUtil;
import com.ralmetec.hongdou.view.CustomProgressDialog;
import com.ralmetec.hongdou.view.UpVideoTypeBottomDialog;

import java.io.File;
import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;

/**
 * Receives results from three model callbacks: version info, publish-permission check and user
 * info.
 */
public class MainActivity extends BaseActivity implements UpdateVersionListener, GetCheckPublishListener,GetUserInfoListener {

    @BindView(R.id.rb_home)
    RadioButton rbHome;
    @BindView(R.id.rb_store)
    RadioButton rbStore;
    @BindView(R.id.rb_task)
    RadioButton rbTask;
    @BindView(R.id.rb_mine)
    RadioButton rbMine;
    @BindView(R.id.rg_group)
    RadioGroup rgGroup;
    @BindView(R.id.img_up_video)
    ImageView imgUpVideo;
    @BindView(R.id.ll_body)
    LinearLayout llBody;
    private HomeFragment homeFragment; // 首页
    private StoreFragment storeFragment; //商城
    private TaskFragment taskFragment; //任务
    private MineFragment mineFragment; //我的
    private FragmentManager fManager;
    /**
     * Static, so it is shared by every instance and survives re-creating the activity; it holds
     * the last selected tab index (0 to 3) and onStart reads it.
     */
    private static int position;
    private SearchModle searchModel;
    private UserImpl userModel;
    private UpVideoTypeBottomDialog dialog = null;
    private String TAG = "MainActivity====";
    private DownloadUtils downloadUtils;
    private AlertDialog mUpdateDialog;
    private RelativeLayout relaProgress;
    private ProgressDialog progressDialog;
    private TextView tvProgress;
    /**
     * Id returned by DownloadManager.enqueue; the progress observer filters its query by this id.
     */
    private long mId;
    /**
     * Copy of the member's grade3 from the last successful user-info response.
     */
    private int grade3;

    // 首页
    public static final int HOME = 0;
    // 商城
    public static final int STORE = 1;
    // 任务
    public static final int TASK = 2;
    // 我的
    public static final int MINE = 3;
    private static final int SDK_PAY_FLAG = 1;

    @Override
    protected void initView() {
        StatusBarUtil.statusBarHide(this);

        // Consuming every touch lets the full-screen body overlay block taps on the tabs
        // underneath until it is hidden.
        llBody.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        // 加载动画
        CustomProgressDialog loadingDialog = new CustomProgressDialog(this, "加载中...");
        loadingDialog.setCanceledOnTouchOutside(false);
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        // Polls every 200 ms, re-posting the same Runnable, until HomeFragment.isShow becomes
        // true; only then are the overlay hidden and the dialog dismissed, so a home fragment that
        // never sets the flag keeps this loop running.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                // 首页显示后关闭加载动画,否则稍后再检查
                if (HomeFragment.isShow) {
                    if (llBody != null) {
                        llBody.setVisibility(View.GONE);
                    }
                    // Skips dismissing when the activity is already destroyed, because the
                    // dialog's window is then gone.
                    if (loadingDialog != null && loadingDialog.isShowing() && !isDestroy(MainActivity.this)) {
                        loadingDialog.dismiss();
                    }
                } else {
                    new Handler().postDelayed(this, 200);
                }
            }
        }, 200);

        // Must be set before any setTabSwitch call, including one fired by the listener when the
        // home button is checked.
        fManager = getSupportFragmentManager();
        rgGroup.setOnCheckedChangeListener(new MainRadioGroupChangeListener());
        rbHome.setChecked(true);
        // Calling this directly makes sure the home fragment is added even if checking the button
        // fires no change; a second call for the same tab only hides all fragments and shows it
        // again.
        setTabSwitch(HOME);
    }

    @Override
    protected void initEvent() {
        // versionUpdate depends on this model, so it has to exist before the permission result
        // arrives.
        searchModel = new SearchImpl();
        if (downloadUtils == null) {
            downloadUtils = new DownloadUtils(MainActivity.this);
        }
        userModel = new UserImpl();
        // The result arrives in GetUserInfoSuccess, which stores the member that onViewClicked
        // reads later.
        userModel.handlerUserInfo(this, this);
    }

    @Override
    protected void initData() {
        // RxPermissions emits true only when both storage permissions are granted; only then is
        // the version check run.
        RxPermissions.getInstance(this)
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE
                        , Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) { // Always true pre-M
                        // 检查版本更新
                        versionUpdate();
                    } else {
                        // Asks again with request code 1; the answer is handled in
                        // onRequestPermissionsResult, which only shows toasts, so the version
                        // check is not retried.
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
                    }
                });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == 1) {

            // Shows one toast per permission, success or failure, matched by index with
            // grantResults.
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    //用户同意使用权限
                    CommonUtil.showToast("权限" + permissions[i] + "申请成功");
                }else{
                    //用户不同意，发出相应提示
                    CommonUtil.showToast("权限" + permissions[i] + "申请失败");
                }

            }
        }
    }

    /**
     * 版本更新
     */
    private void versionUpdate() {
        // This activity is passed as the listener, so the answer comes back in
        // UpdateVersionSuccess.
        searchModel.handlerVersion(this, this);

    }

    @Override
    protected int getlayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate, so the @BindView fields are null until this line.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.img_up_video)
    public void onViewClicked() {
        // A grade3 of 0 sends the user to the pay screen; any other value opens the upload-type
        // dialog, which is created on first use and then reused.
        if (SPUtil.getUser(this).getGrade3() == 0) {
            toActivity(PayForActivity.class);
        } else {

            if (null == dialog) {
                dialog = new UpVideoTypeBottomDialog(this);
            }
            dialog.show();
        }
    }


    @Override
    public void UpdateVersionSuccess(EvcResponse<UpdateVersion> response) {
        // An update is offered only when version is non-null and getVersionDate() is above the
        // fixed 23, e.g. 24 shows the dialog and 23 does nothing.
        if (response.IsSuccess) {

            Log.e(TAG, "本地版本号：" + 23 + "系统版本号：" + response.getData().getAndroidModel().getVersionDate());
            UpdateVersion.AndroidModelBean androidModel = response.getData().getAndroidModel();
            //下载地址
            String url = androidModel.getAndroidUrl().toString();
            url.split("/", url.length());

            //与本地版本号比较
            if ((androidModel.getVersion() != null) && (androidModel.getVersionDate() > 23)) {

                //显示更新对话框
                View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_version_update, null);
                TextView tvVersionName = dialogView.findViewById(R.id.tv_version_name);
                TextView tvUpdateMsg = dialogView.findViewById(R.id.tv_update_msg);
                //立即更新
                TextView tvOk = dialogView.findViewById(R.id.tv_ok);
                //进度条
                relaProgress = dialogView.findViewById(R.id.relative_progress);
                //下载进度显示
                tvProgress = dialogView.findViewById(R.id.tv_progress);
                //创建一个对话框
                AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.VersionUpdateDialog);
                builder.setView(dialogView);
                mUpdateDialog = builder.create();
                builder.setCancelable(false);
                mUpdateDialog.setCanceledOnTouchOutside(false);
                // The dialog cannot be closed by back or an outside tap, so the user can only
                // choose the update button.
                mUpdateDialog.setCancelable(false);
                //显示对话框
                mUpdateDialog.show();

                //设置版本
                tvVersionName.setText("V" + androidModel.getVersion());
                //设置更新消息概要
                tvUpdateMsg.setText(androidModel.getUpdateSummary());

                // Shows the progress area before the download starts, so the observer's first
                // percentage has somewhere to appear.
                tvOk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //弹出下载进度条
                        relaProgress.setVisibility(View.VISIBLE);

                        downLoadAPK(androidModel.getAndroidUrl().toString());
                    }
                });


            }

        } else {
            // Only error code -10 is handled, by passing the server's message to OverdueUtil;
            // other failures are ignored.
            if (response.getErrorCode() == -10) {
                OverdueUtil.overdueMessage(this, response.getErrorMsg());
            }
        }

    }

    private void installWhenDownloaded(final long id) {
        // Every ACTION_DOWNLOAD_COMPLETE broadcast reaches this receiver, and each call checks the
        // fixed file hongdou.apk in the app's external Downloads directory.
        registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                //下载完成后自动安装
                Intent install = new Intent(Intent.ACTION_VIEW);
                install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                File apkFile = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "hongdou.apk");
                // The installer opens only for an APK that passes the package-name and signature
                // check; otherwise the broadcast is ignored.
                if (!isSignedLikeInstalledApp(apkFile)) {
                    return;
                }

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    install.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    install.setDataAndType(FileProvider.getUriForFile(context, getOpPackageName() + ".fileprovider", apkFile), "application/vnd.android.package-archive");
                } else {
                    install.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
                }

                MainActivity.this.startActivity(install);
            }

        }, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }

    /**
     * Returns true only when the archive parses, has at least one signature, declares this app's
     * package name, and its signature array equals the installed one element by element; a missing
     * installed package also returns false.
     */
    private boolean isSignedLikeInstalledApp(File apkFile) {
        if (apkFile == null) {
            return false;
        }
        PackageManager pm = getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(apkFile.getPath(), PackageManager.GET_SIGNATURES);
        if (archive == null || archive.signatures == null || archive.signatures.length == 0) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            return getPackageName().equals(archive.packageName)
                    && Arrays.equals(archive.signatures, installed.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private void downLoadAPK(String url) {
        DownloadManager downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        //在通知栏显示下载进度
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setTitle("下载");
        request.setDescription("apk正在下载");

        // The path matches the one installInstallWhenDownloaded checks, so the two must change
        // together.
        request.setDestinationInExternalFilesDir(MainActivity.this, Environment.DIRECTORY_DOWNLOADS, "hongdou.apk");
        // The id is kept in mId before the observer is registered, so the observer's query finds
        // this download.
        mId = downloadManager.enqueue(request);

        //注册文件下载监听
        MyContentObserver mcProgress = new MyContentObserver(null);
        // A null handler means onChange runs on a binder thread, which is why progress reaches the
        // TextView through mHandler and not directly.
        this.getContentResolver().registerContentObserver(Uri.parse("content://downloads/my_downloads"), true, mcProgress);

        installWhenDownloaded(mId);
    }

    @Override
    public void GetUserInfoSuccess(EvcResponse<UserInfoDateBean> response) {
        // Changes nothing unless the call succeeded and a member is present; the referral code
        // goes to SpUtil and the whole member goes to SPUtil.
        if (response.isSuccess() && response.getData().getMember() != null){
            grade3=response.getData().getMember().getGrade3();
            SpUtil.getInstance().setStringValue("ReferrCode",response.getData().getMember().getReferrCode());
            SPUtil.setUser(MainActivity.this,response.getData().getMember());
        }
    }
    //文件下载监听类, 并将实时下载的关键数据传递给显示进度的TextView 控件
    class MyContentObserver extends ContentObserver {
        public MyContentObserver(Handler handler) {
            super(handler);
        }

        /**
         * Runs on every change under the downloads URI and reads the row for mId; e.g. 512 of 2048
         * bytes gives floor(25.0) = 25.0, which is sent with what = 1.
         */
        public void onChange(boolean selfChange) {

            DownloadManager.Query query = new DownloadManager.Query();

            query.setFilterById(mId);
            DownloadManager downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
            Cursor cursor = downloadManager.query(query);
            if (null != cursor && cursor.moveToFirst()) {
                int totalColumn = cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES);
                int downloadedColumn = cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR);
                int totalSize = cursor.getInt(totalColumn);
                int progress = cursor.getInt(downloadedColumn);
                float percent = (float) Math.floor((float) progress / totalSize * 100);

                Message msg = new Message();
                msg.what = 1;
                msg.obj = percent;
                mHandler.sendMessage(msg);
            }
        }
    }

    /**
     * Created while the activity is built, so it is tied to the main looper and may touch
     * tvProgress; the float sent by the observer is shown as text like "25.0%".
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            float pct = (float) msg.obj;
            tvProgress.setText(pct + "%");
            super.handleMessage(msg);
        }

    };

    @Override
    public void GetCheckPublishSuccess(CheckPublishBean bean) {
        // Only code 0 is acted on: status 0 shows a no-permission toast, and any other status
        // shows the reused upload dialog.
        if (bean.getCode() == 0) {
            if (bean.getInfo().getStatus() == 0) {
                CommonUtil.showToast("暂无权限~");
            } else {
                if (null == dialog) {
                    dialog = new UpVideoTypeBottomDialog(this);
                }
                dialog.show();
            }
        }
    }

    // 设置tab
    private void setTabSwitch(int tab) {
        // Every tab switch first hides all fragments that exist, then adds the chosen one on first
        // use or shows it again, so each fragment is created once and keeps its state between
        // switches.
        FragmentTransaction transaction = fManager.beginTransaction();
        hideAllFragment(transaction);
        switch (tab) {
            case HOME:
                if (null == homeFragment) {
                    homeFragment = new HomeFragment();
                    transaction.add(R.id.tab_fl_content, homeFragment);
                } else {
                    transaction.show(homeFragment);
                }
                break;
            case STORE:
                if (null == storeFragment) {
                    storeFragment = new StoreFragment();
                    transaction.add(R.id.tab_fl_content, storeFragment);
                } else {
                    transaction.show(storeFragment);
                }
                break;
            case TASK:
                if (null == taskFragment) {
                    taskFragment = new TaskFragment();
                    transaction.add(R.id.tab_fl_content, taskFragment);
                } else {
                    transaction.show(taskFragment);
                }
                break;
            case MINE:
                if (null == mineFragment) {
                    mineFragment = new MineFragment();
                    transaction.add(R.id.tab_fl_content, mineFragment);
                } else {
                    transaction.show(mineFragment);
                }
                break;
            default:
                break;
        }
        // Commits even after the state has been saved, so a late switch does not throw, at the
        // cost of the transaction being lost if the state is restored.
        transaction.commitAllowingStateLoss();
    }

    private void hideAllFragment(FragmentTransaction transaction) {
        if (null != homeFragment) {
            transaction.hide(homeFragment);
        }
        if (null != storeFragment) {
            transaction.hide(storeFragment);
        }
        if (null != taskFragment) {
            transaction.hide(taskFragment);
        }
        if (null != mineFragment) {
            transaction.hide(mineFragment);
        }
    }

    // 2秒连击事件
    private long exitTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back must be pressed twice within 2000 ms to leave. E.g. presses at 10,000 and 11,500 ms
        // are 1,500 apart, so every collected activity is closed. Since exitTime starts at 0, the
        // first press always only shows a toast.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                CommonUtil.showToast(getResources().getString(R.string.login_out));
                exitTime = System.currentTimeMillis();
            } else {
                ActivityCollector.finishAll();
                this.finish();
            }
            return true;
        }
        // Other keys are not consumed here.
        return false;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // When the last selected tab was not home, an event with "0" is posted on the default
        // EventBus each time the activity starts.
        if (position != 0) {
            EventBus.getDefault().post(new SendMessagesEvent("0"));
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private class MainRadioGroupChangeListener implements RadioGroup.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // Each branch switches the fragment first, then records the index in the static
            // position that onStart checks.
            switch (checkedId) {
                case R.id.rb_home:
                    // 首页
                    setTabSwitch(HOME);
                    position = 0;

                    break;
                case R.id.rb_store:
                    //商城
                    setTabSwitch(STORE);
                    position = 1;
                    break;
                case R.id.rb_task:
                    //任务
                    setTabSwitch(TASK);

                    position = 2;

                    break;
                case R.id.rb_mine:
                    //我的
                    setTabSwitch(MINE);
                    position = 3;

                    break;
            }
        }
    }
}
