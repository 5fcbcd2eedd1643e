/*
 * Routes about a dozen listener interfaces through one class, picking behaviour by the integer
 * kind and acting on the object in target, which each branch casts to the activity, fragment,
 * helper or collection that kind expects. A caller builds one instance per use, passing the owner
 * object and its kind, and the library or screen then invokes whichever callback method applies.
 * Each switch lists its special kinds and sends every other value to a default branch, so a kind
 * must match the type stored in target or the cast throws ClassCastException. The single-argument
 * constructors build their own target instead of receiving one.
 */
package app.callback;

import zoom.ImageZoomer;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.U_2;
import com.blankj.utilcode.util.m_2;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.stark.more.CommonMoreInfoActivity;
import com.stark.picselect.activity.PictureSelectActivity;
import com.stark.picselect.entity.SelectMediaEntity;
import com.stark.picselect.fragment.SelectAllFragment;
import com.stark.picselect.fragment.SelectVideoFragment;
import com.stark.ve.audio.ExtractAudioOperationFragment;
import com.stark.ve.format.FmtConvertOperationFragment;
import com.stark.ve.gif.ShowGifActivity;
import com.stark.ve.gif.VideoGifActivity;

import flc.ast.R;
import flc.ast.activity.MoreExplanationsActivity;
import flc.ast.activity.SearchActivity;
import flc.ast.activity.VideoCroppingActivity;
import flc.ast.activity.VideoSpeedActivity;
import flc.ast.activity.VideoSplicingActivity;
import flc.ast.fragment.Fragment2;
import flc.ast.fragment.HomeFragment;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.dispatch.MultiCallback;

import audio.SaveVideoTask;

import callback.Callback;

import edit.EditListener;

import gesture.OnScaleListener;

import itemclick.OnPositionClickListener;

import pool.ConnectionCache;

import progress.ProgressListener;

import splash.SplashAdLoader;

import titlebar.TitleBarListener;

import weather.WeatherCallback;

import Z0.h_2;

import stark.common.apis.base.Weather;
import stark.common.apis.stk.AppSwitchApi;
import stark.common.apis.stk.bean.AppSwitchBean;
import stark.common.basic.device.DeviceCheckUtil;
import stark.common.basic.retrofit.IReqRetCallback;
import stark.common.bean.StkResBean;
import stark.common.bean.StkResSetBean;
import stark.common.bean.StkWeather;
import stark.common.core.appconfig.AppConfigManager;
import stark.common.core.splash.ADBaseSplashActivity;

import t1.Z_2;

public final class TaggedCallback implements OnPositionClickListener, OnScaleListener, WeatherCallback, IReqRetCallback, SplashAdLoader, TitleBarListener, ActivityResultCallback, Callback, OnItemClickListener, SaveVideoTask, EditListener, ProgressListener {
    /**
     * Shared by every callback method; its runtime type must match what the branch for kind casts
     * to, e.g. kind 11 needs a VideoCroppingActivity and kind 21 a LinkedHashSet.
     */
    public Object target;
    public static volatile TaggedCallback instance;
    // Selects which of the merged callbacks this instance acts as
    public final int kind;

    /**
     * The kind chosen here is final, so one instance always acts as the same callback for the same
     * target.
     */
    public TaggedCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 11 finishes a crop, kind 1 a GIF export, and any other kind a speed change.
     */
    @Override
    public void onSuccess(String savePath) {
        switch (kind) {
            default: {
                VideoSpeedActivity activity = (VideoSpeedActivity) target;
                activity.dismissDialog();
                U_2.b(activity.getString(R.string.speed_done));
                // The path is stored before showResult runs, so the result step sees the new file.
                VideoSpeedActivity.setSavePath(activity, savePath);
                VideoSpeedActivity.showResult(activity);
                return;
            }
            case 11: {
                VideoCroppingActivity activity = (VideoCroppingActivity) target;
                activity.dismissDialog();
                VideoCroppingActivity.setSavePath(activity, savePath);
                activity.mDataBinding.videoView.setVideoPath(savePath);
                // Seeks 1 ms into the new clip and marks the play button selected before starting
                // playback.
                activity.mDataBinding.videoView.seekTo(1);
                activity.mDataBinding.ivPlay.setSelected(true);
                activity.mDataBinding.videoView.start();
                // Posts the activity's update task on its handler after playback starts.
                VideoCroppingActivity.getHandler(activity).post(VideoCroppingActivity.getTaskUpdateTime(activity));
                return;
            }
            case 1: {
                VideoGifActivity activity = (VideoGifActivity) target;
                activity.dismissDialog();
                // When the GIF screen was opened for a result, the preview is started for a result
                // with request code 1 and this screen stays; otherwise the preview replaces it and
                // it finishes.
                if (activity.hasReqRet) {
                    ShowGifActivity.startForRet(activity, savePath, 1);
                } else {
                    ShowGifActivity.start(activity, savePath);
                    activity.finish();
                }
                return;
            }
        }
    }

    /**
     * Uses the same kind mapping as onSuccess. The speed text passes progress as a format
     * argument, while the cropping text appends it, so progress 42 ends in "42%" either way.
     */
    @Override
    public void onProgress(int progress) {
        switch (kind) {
            default: {
                VideoSpeedActivity activity = (VideoSpeedActivity) target;
                activity.showDialog(activity.getString(R.string.speed_progress, progress) + "%");
                return;
            }
            case 11: {
                VideoCroppingActivity activity = (VideoCroppingActivity) target;
                activity.showDialog(activity.getString(R.string.cropping_progress) + progress + "%");
                return;
            }
            case 1: {
                ((VideoGifActivity) target).onEditProgress(progress);
                return;
            }
        }

    }

    /**
     * Speed and cropping close the progress dialog before showing their message; the GIF case
     * hands a null first argument and its failure text to the activity.
     */
    @Override
    public void onFailure() {
        switch (kind) {
            default: {
                VideoSpeedActivity activity = (VideoSpeedActivity) target;
                activity.dismissDialog();
                U_2.b(activity.getString(R.string.speed_failed));
                return;
            }
            case 11: {
                VideoCroppingActivity activity = (VideoCroppingActivity) target;
                activity.dismissDialog();
                Log.e("TAG", "onFailure: null");
                U_2.a(R.string.cropping_failed);
                return;
            }
            case 1: {
                VideoGifActivity activity = (VideoGifActivity) target;
                activity.onEditFailure(null, activity.getString(R.string.ve_gif_failed));
                return;
            }
        }

    }

    /**
     * Ignores kind and always treats target as a VideoSplicingActivity.
     */
    @Override
    public void onActivityResult(Object result) {
        ActivityResult activityResult = (ActivityResult) result;
        // Acts only when the picker returned RESULT_OK with an intent; a cancelled pick leaves the
        // list unchanged.
        if (activityResult.getData() != null && activityResult.getResultCode() == Activity.RESULT_OK) {
            List<String> selectList = activityResult.getData().getStringArrayListExtra("videoPath");
            if (selectList != null) {
                // Appends to the static list, so repeated picks accumulate and the same path can
                // appear twice.
                VideoSplicingActivity.listPath.addAll(selectList);
                m_2.a(selectList.size());
                VideoSplicingActivity activity = (VideoSplicingActivity) target;
                // The list view is updated before the player is set up again with the extended
                // list.
                VideoSplicingActivity.runUpdateData(activity);
                VideoSplicingActivity.runSetPlayer(activity);
            }
        }
    }
    /**
     * Kind 14 previews from the all-media tab (index 0); any other kind previews from the video
     * tab (index 1), passing the clicked position unchanged.
     */
    @Override
    public void onResult2(int position, Object t) {
        switch (kind) {
            default: {
                SelectMediaEntity media = (SelectMediaEntity) t;
                SelectVideoFragment fragment = (SelectVideoFragment) target;
                PictureSelectActivity activity = (PictureSelectActivity) fragment.getActivity();
                activity.goPreview(1, position);
                return;
            }
            case 14: {
                SelectMediaEntity media = (SelectMediaEntity) t;
                SelectAllFragment fragment = (SelectAllFragment) target;
                PictureSelectActivity activity = (PictureSelectActivity) fragment.getActivity();
                activity.goPreview(0, position);
                return;
            }
        }
    }

    /**
     * Needs the LinkedHashSet built by the kind 21 constructor. It is synchronized on this
     * instance, so removals from different threads do not interleave.
     */
    public synchronized void removeRoute(Z_2 route) {
        h_2.g(route, "route");
        ((LinkedHashSet) target).remove(route);
    }
    /**
     * Shows the splash ad only when ads are not hidden for this activity, splash ads are on and
     * the device passes the real-user check; otherwise it goes straight on to the main screen.
     */
    @Override
    public void showSplashAd(ADBaseSplashActivity activity, FrameLayout adContainer, String adCode, MultiCallback callback2) {
        AppConfigManager appConfigImpl = AppConfigManager.getInstance();
        if (!appConfigImpl.shouldHideAd(activity) && appConfigImpl.isSplashAdOn() && DeviceCheckUtil.isRealUserDevice()) {
            // The wrapped loader does the real work and receives the same callback, so it decides
            // when to continue.
            SplashAdLoader adsConfig = (SplashAdLoader) target;
            adsConfig.showSplashAd(activity, adContainer, adCode, callback2);
        } else {
            callback2.goToMain();
        }
    }
    /**
     * Zooming in is allowed only while the current scale is below maxScale; zooming out (scale <
     * 1) is always allowed. With getScale 3 and maxScale 3, a factor of 1.2 is ignored but 0.8 is
     * applied around the focus point.
     */
    @Override
    public void scaleImage(float scale, float focusX, float focusY) {
        ImageZoomer imageZoomer = (ImageZoomer) target;
        if (imageZoomer.getScale() < imageZoomer.maxScale || scale < 1) {
            imageZoomer.scaleMatrix.postScale(scale, scale, focusX, focusY);
            imageZoomer.applyMatrix();
        }
    }
    /**
     * Forwards to the wrapped loader.
     */
    @Override
    public boolean isReady() {
        SplashAdLoader adCache = (SplashAdLoader) target;
        return adCache.isReady();
    }
    /**
     * Kind 6 handles the pay switch, 3 and 4 fill home screens, 10 loads search pages and 9 loads
     * the more-explanations list; every other kind converts a weather reply.
     */
    @Override
    public void onResult(boolean isSucc, String msg, Object obj) {
        switch (kind) {
            case 6: {
                AppSwitchBean res = (AppSwitchBean) obj;
                String key = AppSwitchApi.getCacheKey("getPaySwitch");
                // Stays true when there is neither a fresh reply nor a cached one.
                boolean isEnable = true;
                if (res != null) {
                    // The fresh reply is saved as JSON under the cache key, so a later failed
                    // request can fall back to it.
                    SPUtils.getInstance().put(key, GsonUtils.toJson(res));
                    // A value of 0 disables the switch; any other value enables it.
                    isEnable = res.value != 0;
                } else {
                    String cached = SPUtils.getInstance().getString(key);
                    if (!TextUtils.isEmpty(cached)) {
                        AppSwitchBean appSwitchBean = GsonUtils.fromJson(cached, AppSwitchBean.class);
                        isEnable = appSwitchBean.value != 0;
                    }
                }
                // Forwards the computed Boolean instead of the raw bean; a null target skips the
                // call.
                if (((IReqRetCallback) target) != null) {
                    ((IReqRetCallback) target).onResult(isSucc, msg, isEnable);
                }
                break;
            }
            default: {
                StkWeather stkWeather = (StkWeather) obj;
                // Copies StkWeather into Weather with a JSON round trip, so fields carry over by
                // matching names; a null reply stays null.
                Weather weather = stkWeather != null ? GsonUtils.fromJson(GsonUtils.toJson(stkWeather), Weather.class) : null;
                if (((WeatherCallback) target) != null) {
                    ((WeatherCallback) target).onResult(isSucc, msg, weather);
                }
                break;
            }
            case 3: {
                List<StkResBean> list = (List<StkResBean>) obj;
                // A failed, null or empty reply leaves the fragment as it was.
                if (!isSucc || list == null || list.size() == 0) {
                    break;
                }
                Fragment2 fragment = (Fragment2) target;
                Fragment2.setBean(fragment, list.get(0));
                Glide.with(fragment.mContext).load(list.get(0).getThumbUrl()).into(fragment.mDataBinding.roundImage);
                StkResBean bean = Fragment2.getBean(fragment);
                fragment.mDataBinding.firstText.setText(bean.getName());
                // The extra data is turned into a JsonObject so its releaseDate field can be read
                // as a string.
                JsonObject jsonObject = new Gson().fromJson(GsonUtils.toJson(bean.getExtra()), JsonObject.class);
                String time = jsonObject.get("releaseDate").getAsString();
                fragment.mDataBinding.secondText.setText(time);
                break;
            }
            case 4: {
                List<StkResBean> list = (List<StkResBean>) obj;
                if (!isSucc || list == null || list.size() == 0) {
                    break;
                }
                // Replaces the adapter's list only with a successful, non-empty reply.
                HomeFragment.getAdapter((HomeFragment) target).setList(list);
                break;
            }
            case 10: {
                StkResSetBean resSetBean = (StkResSetBean) obj;
                SearchActivity activity = (SearchActivity) target;
                activity.dismissDialog();
                activity.mDataBinding.refreshLayout.i();
                SmartRefreshLayout refreshLayout = activity.mDataBinding.refreshLayout;
                // Delay: what is left of 300 ms since refreshLayout.z0, shifted into the upper 16 bits
                refreshLayout.h(Math.min(Math.max(0, 300 - (int) (System.currentTimeMillis() - refreshLayout.z0)), 300) << 16, false);
                activity.mDataBinding.tvEmpty.setVisibility(View.GONE);
                // An empty or failed first page clears the list, shows the empty text and sets M;
                // an empty later page leaves the loaded items in place.
                if (!isSucc || resSetBean == null || resSetBean.articleList.size() == 0) {
                    if (SearchActivity.getPage(activity) == 1) {
                        SearchActivity.getAdapter(activity).setList(null);
                        activity.mDataBinding.tvEmpty.setVisibility(View.VISIBLE);
                        activity.mDataBinding.refreshLayout.M = true;
                    }
                } else {
                    // Hides the keyboard only when results arrive.
                    InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(activity.mDataBinding.etSearch.getWindowToken(), 0);
                    // Page 1 replaces the adapter contents and later pages append to them.
                    if (SearchActivity.getPage(activity) == 1) {
                        SearchActivity.getAdapter(activity).setList(resSetBean.articleList);
                    } else {
                        SearchActivity.getAdapter(activity).addData(resSetBean.articleList);
                    }
                }
                break;
            }
            case 9: {
                List<StkResBean> list = (List<StkResBean>) obj;
                MoreExplanationsActivity activity = (MoreExplanationsActivity) target;
                activity.mDataBinding.refreshLayout.i();
                SmartRefreshLayout refreshLayout = activity.mDataBinding.refreshLayout;
                // If z0 was 120 ms ago, 300 - 120 = 180, which stays within 0..300, and 180 << 16
                // = 11796480 is passed on.
                refreshLayout.h(Math.min(Math.max(0, 300 - (int) (System.currentTimeMillis() - refreshLayout.z0)), 300) << 16, false);
                // Unlike search, there is no empty view here: a failed or empty page leaves the
                // list unchanged.
                if (isSucc && list != null && list.size() != 0) {
                    if (MoreExplanationsActivity.getPage(activity) == 1) {
                        MoreExplanationsActivity.getMoreAdapter(activity).setList(list);
                    } else {
                        MoreExplanationsActivity.getMoreAdapter(activity).addData(list);
                    }
                }
                break;
            }
        }
    }
    /**
     * Back press on the title bar's left button.
     */
    @Override
    public void onLeftClick(View view) {
        ((CommonMoreInfoActivity) target).onBackPressed();
    }
    @Override
    public void onTitleClick(View view) {}

    @Override
    public void onRightClick(View view) {}
    /**
     * Kind 16 selects an audio format; any other kind selects a video format.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        switch (kind) {
            default: {
                FmtConvertOperationFragment fragment = (FmtConvertOperationFragment) target;
                // Redraws only when the selection changes, but the chosen format and its view are
                // updated on every tap.
                if (fragment.mFormatAdapter.selectedPosition != position) {
                    fragment.mFormatAdapter.selectedPosition = position;
                    fragment.mFormatAdapter.notifyDataSetChanged();
                }
                fragment.mSelVideoFormat = fragment.mFormatAdapter.getItem(position);
                fragment.updateSelFormatView(fragment.mSelVideoFormat);
                break;
            }
            case 16: {
                ExtractAudioOperationFragment fragment = (ExtractAudioOperationFragment) target;
                if (fragment.mFormatAdapter.selectedPosition != position) {
                    fragment.mFormatAdapter.selectedPosition = position;
                    fragment.mFormatAdapter.notifyDataSetChanged();
                }
                fragment.mSelAudioFormat = fragment.mFormatAdapter.getItem(position);
                fragment.updateSelFormatView(fragment.mSelAudioFormat);
                break;
            }
        }
    }

    /**
     * Kind 0 falls into each switch's default branch; the target is an AppHelper made from the
     * context.
     */
    public TaggedCallback(Context context) {
        this.kind = 0;
        AppHelper appHelper = new AppHelper(context);
        target = appHelper;
    }

   /**
    * Kind 20 gets a new ConnectionCache and kind 21 an empty route set for removeRoute; any other
    * kind leaves target null until it is assigned.
    */
   public TaggedCallback(int kind) {
        this.kind = kind;
        switch (kind) {
            case 20:
                h_2.g(TimeUnit.MINUTES, "timeUnit");
                ConnectionCache scheduler = new ConnectionCache();
                target = scheduler;
                break;
            case 21:
                target = new LinkedHashSet<Z_2>();
                break;
        }
    }
}
