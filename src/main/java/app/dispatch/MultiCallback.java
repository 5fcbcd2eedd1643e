/*
 * Bundles many unrelated callbacks into one class: the int kind, fixed at construction, picks
 * which branch a multi-case callback runs, and target holds the object that branch casts and acts
 * on, so a kind and target must be paired as the branches expect or a ClassCastException follows.
 * Video kinds 13 to 16 and a default extract-audio path share onProgress, onSuccess and onFailure.
 * Kinds 5, 6 and the default share onResult, and kind 11 and the default share the paging methods.
 * Other methods ignore kind and just cast target, such as the pull-to-refresh helpers that drive a
 * SmartRefreshLayout, the content-provider identifier lookup and the handler-posting pair built by
 * newWithHandler.
 */
package app.dispatch;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.U_2;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.stark.picselect.activity.PictureSelectActivity;
import com.stark.picselect.entity.SelectMediaEntity;
import com.stark.picselect.fragment.SelectPhotoFragment;
import com.stark.ve.audio.AudioPlayerActivity;
import com.stark.ve.audio.VideoExtractAudioActivity;
import com.stark.ve.filter.FilterAdapter;
import com.stark.ve.filter.FilterOperationFragment;

import audio.OnLayoutChangeListener;

import callback.Callback;

import data.OnDataListener;

import deviceid.IdProvider;
import deviceid.IdentifierSdk;

import event.OnEventListener;

import app.callback.TaggedCallback;

import factory.ViewFactory;
import factory.ViewHolder;
import factory.ViewParams;

import filter.OnFilterListener;

import filtermodel.FilterItem;

import flc.ast.R;
import flc.ast.activity.MoreExplanationsActivity;
import flc.ast.activity.SearchActivity;
import flc.ast.activity.VideoCroppingActivity;
import flc.ast.activity.VideoFormatActivity;
import flc.ast.activity.VideoSplicingActivity;
import flc.ast.activity.VideoUpendActivity;
import flc.ast.fragment.FragmentTab;
import flc.ast.fragment.HomeFragment;

import java.io.PrintWriter;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import load.OnLoadListener;

import app.dispatch.PostedRunnable;

import result.OnResultListener;

import stark.common.apis.stk.AppSwitchApi;
import stark.common.apis.stk.bean.AppSwitchBean;
import stark.common.basic.retrofit.IReqRetCallback;
import stark.common.core.splash.ADBaseSplashActivity;

import strings.TextConcat;

import swipe.OnSwipeListener;

import task.OnTaskListener;

/**
 * Shared callback object; what most methods do depends on {@link #kind} and the type of {@link #target}.
 */
public final class MultiCallback implements OnDataListener, OnSwipeListener, OnResultListener, IReqRetCallback, OnLoadListener, Callback, OnLayoutChangeListener, OnEventListener, ViewFactory, OnTaskListener, OnItemClickListener, OnFilterListener {
    /**
     * Lazily created by getInstance with kind 0; volatile so double-checked locking there
     * publishes a fully built object to other threads.
     */
    public static volatile MultiCallback instance;
    /**
     * Selects the branch in onResult2, loadNextPage, onRefresh, onFailure, onProgress, onResult
     * and onSuccess; any value without its own case takes that method's default branch.
     */
    public final int kind;
    /**
     * Mutable and untyped; each method casts it to the type its branch needs, so it must be set
     * before any callback fires, and a wrong type only fails at the cast.
     */
    public Object target;

    public MultiCallback(int kind) {
        this.kind = kind;
    }

    public static MultiCallback getInstance() {
        // The first check skips locking once the instance exists; the second, under the class
        // lock, stops two threads that both saw null from each creating a cache.
        if (instance == null) {
            synchronized (MultiCallback.class) {
                if (instance == null) {
                    MultiCallback multiCallback = new MultiCallback(0);
                    // The cache size is one eighth of the heap limit the runtime reports, e.g. a
                    // maxMemory of 268435456 gives 33554432, cast from long to int.
                    multiCallback.target = new MemoryCache((int) (Runtime.getRuntime().maxMemory() / 8));
                    // Assigned only after target is set, so a reader of the volatile field never
                    // sees the object without its cache.
                    instance = multiCallback;
                }
            }
        }
        return instance;
    }

    /**
     * Builds a kind 4 callback whose target is a list holding one PostedRunnable bound to handler;
     * postAllCallbacks later posts each list entry to its own handler.
     */
    public static MultiCallback newWithHandler(Handler handler) {
        MultiCallback multiCallback = new MultiCallback(4);
        ArrayList arrayList = new ArrayList(3);
        multiCallback.target = arrayList;
        PostedRunnable postedRunnable = new PostedRunnable();
        postedRunnable.handler = handler;
        arrayList.add(postedRunnable);
        return multiCallback;
    }

    /**
     * Kind 17 expects target to be the PictureSelectActivity and only has it refresh its
     * positions; any other kind expects a SelectPhotoFragment and opens the preview on its host
     * activity at the clicked position. obj is cast to SelectMediaEntity in both branches, so
     * another type throws.
     */
    @Override
    public void onResult2(int position, Object obj) {
        switch (this.kind) {
            case 17:
                SelectMediaEntity selectMediaEntity = (SelectMediaEntity) obj;
                ((PictureSelectActivity) this.target).refreshAllPosition();
                return;
            default:
                SelectMediaEntity selectMediaEntity2 = (SelectMediaEntity) obj;
                ((PictureSelectActivity) ((SelectPhotoFragment) this.target).getActivity()).goPreview(2, position);
                return;
        }
    }

    /**
     * Reads one identifier from a device identifier content provider, using target as the Context.
     * idType 0 to 5 picks the URI, with suffix appended for types 1, 2 and 4; any other idType
     * returns null without a query.
     */
    public String queryVivoId(int idType, String suffix) {
        Uri uri = null;
        switch (idType) {
            case 0:
                uri = Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/OAID");
                break;
            case 1:
                uri = Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/VAID_" + suffix);
                break;
            case 2:
                uri = Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/AAID_" + suffix);
                break;
            case 3:
                uri = Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/UDID");
                break;
            case 4:
                uri = Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/OAIDSTATUS_" + suffix);
                break;
            case 5:
                uri = Uri.parse("content://com.vivo.abe.exidentifier/guid");
                break;
        }
        if (uri == null) {
            return null;
        }
        Cursor query = null;
        String value = null;
        try {
            // Only the first row's value column is read; a null or empty cursor leaves value null,
            // and any exception from the query or the read returns null.
            query = ((Context) this.target).getContentResolver().query(uri, null, null, null, null);
            if (query != null) {
                if (query.moveToNext()) {
                    value = query.getString(query.getColumnIndex("value"));
                }
            } else {
                Log.d("VMS_SDK_DB", "return cursor is null,return");
            }
        } catch (Exception unused) {
            Log.e("VMS_SDK_DB", "return cursor is error");
            return null;
        } finally {
            if (query != null) {
                query.close();
            }
        }
        return value;
    }

    /**
     * Hands offset, 0 and the layout's z and f fields to g and returns the animator it gives;
     * setRefreshState uses this to bring a nonzero offset back to 0.
     */
    public ValueAnimator animateOffset(int offset) {
        SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) this.target;
        return smartRefreshLayout.g(offset, 0, smartRefreshLayout.z, smartRefreshLayout.f);
    }

    /**
     * Ignores viewParams and returns the ViewHolder stored in target, so every create call shares
     * one holder.
     */
    @Override
    public ViewHolder create(ViewParams viewParams) {
        return (ViewHolder) this.target;
    }

    /**
     * Applies a new vertical offset to the layout in target: stores it in b_3, updates the drag
     * state while dragging, moves the content, then repositions and notifies the header for
     * offsets at or above zero and the footer for offsets at or below zero. A move that crosses
     * zero also runs the side it left, so that side is brought back to offset 0.
     */
    public void moveSpinner(int spinner, boolean dragging) {
        SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) this.target;
        // Nothing to do when the offset is unchanged, unless a component supports horizontal drag
        if (smartRefreshLayout.b_3 == spinner) {
            c0.c header = smartRefreshLayout.r0;
            if (header == null || !((f0.b) header).g()) {
                c0.b footer = smartRefreshLayout.s0;
                if (footer == null || !((f0.b) footer).g()) {
                    return;
                }
            }
        }
        // The previous offset is kept to detect a real change and crossings of zero further down.
        int oldSpinner = smartRefreshLayout.b_3;
        smartRefreshLayout.b_3 = spinner;
        if (dragging) {
            d0.b viceState = smartRefreshLayout.y0;
            if (viceState.d || viceState.e) {
                float refreshRate = smartRefreshLayout.o0;
                // Rates below 10 count as multiples of the header height and rates of 10 or more
                // as pixels, e.g. rate 1.0 with header height 100 needs spinner above 100 for
                // ReleaseToRefresh; a ReleaseToTwoLevel state is left as it is.
                if (spinner > (refreshRate < 10.0f ? refreshRate * smartRefreshLayout.g0_3 : refreshRate)) {
                    if (smartRefreshLayout.x0 != d0.b.ReleaseToTwoLevel) {
                        smartRefreshLayout.w0.i(d0.b.ReleaseToRefresh);
                    }
                } else {
                    float loadRate = smartRefreshLayout.p0;
                    // The footer threshold uses the same rule on the negated offset, e.g. load
                    // rate 1.5 with footer height 80 needs spinner below -120; while T is set a
                    // pull up sets no hint, and a positive offset below the refresh threshold
                    // gives PullDownToRefresh.
                    if (-spinner > (loadRate < 10.0f ? loadRate * smartRefreshLayout.i0 : loadRate) && !smartRefreshLayout.T) {
                        smartRefreshLayout.w0.i(d0.b.ReleaseToLoad);
                    } else if (spinner < 0 && !smartRefreshLayout.T) {
                        smartRefreshLayout.w0.i(d0.b.PullUpToLoad);
                    } else if (spinner > 0) {
                        smartRefreshLayout.w0.i(d0.b.PullDownToRefresh);
                    }
                }
            }
        }
        h0.a_2 refreshContent = smartRefreshLayout.t0;
        d0.c translateStyle = d0.c.d;
        if (refreshContent != null) {
            int contentSpinner;
            boolean moveContent;
            // A non-negative offset moves the content with the header when m(F, r0) holds;
            // otherwise the content stays put unless the offset has just come up from below zero,
            // in which case it is moved back to 0.
            if (spinner >= 0) {
                if (smartRefreshLayout.m(smartRefreshLayout.F, smartRefreshLayout.r0)) {
                    contentSpinner = spinner;
                    moveContent = true;
                } else if (oldSpinner >= 0) {
                    contentSpinner = 0;
                    moveContent = false;
                } else {
                    contentSpinner = 0;
                    moveContent = true;
                }
            } else {
                contentSpinner = 0;
                moveContent = false;
            }
            // Zero runs through both blocks and this footer block wins when it applies, e.g.
            // spinner 0 after oldSpinner 30 with both m checks false first yields no move, then
            // here the content is moved to 0 because the offset came down from above zero.
            if (spinner <= 0) {
                if (smartRefreshLayout.m(smartRefreshLayout.G, smartRefreshLayout.s0)) {
                    contentSpinner = spinner;
                    moveContent = true;
                } else if (oldSpinner > 0) {
                    contentSpinner = 0;
                    moveContent = true;
                }
            }
            if (moveContent) {
                smartRefreshLayout.t0.d(contentSpinner, smartRefreshLayout.s, smartRefreshLayout.t);
                // With T, U and H all true, a translate-style footer follows the content, its
                // translation being contentSpinner clamped to at least 0, so a pull up leaves it
                // at 0.
                if (smartRefreshLayout.T && smartRefreshLayout.U && smartRefreshLayout.H) {
                    c0.b footer = smartRefreshLayout.s0;
                    if (footer != null && ((f0.b) footer).getSpinnerStyle() == translateStyle && smartRefreshLayout.l(smartRefreshLayout.C)) {
                        ((f0.b) smartRefreshLayout.s0).getView().setTranslationY(Math.max(0, contentSpinner));
                    }
                }
                d0.c behindStyle = d0.c.e;
                c0.c header = smartRefreshLayout.r0;
                // A side counts as drawn behind when its component uses the behind style with D or
                // E set, or a background color was stored for it through setSecondaryOffset; the
                // layout is invalidated when the move touches that side so the area behind the
                // content is redrawn.
                boolean headerBehind = (smartRefreshLayout.D && header != null && ((f0.b) header).getSpinnerStyle() == behindStyle) || smartRefreshLayout.A0 != 0;
                c0.b footer = smartRefreshLayout.s0;
                boolean footerBehind = (smartRefreshLayout.E && footer != null && ((f0.b) footer).getSpinnerStyle() == behindStyle) || smartRefreshLayout.B0 != 0;
                if ((headerBehind && (contentSpinner >= 0 || oldSpinner > 0)) || (footerBehind && (contentSpinner <= 0 || oldSpinner < 0))) {
                    smartRefreshLayout.invalidate();
                }
            }
        }
        // The header is updated for a non-negative offset or when leaving a positive one, so a
        // move from 50 to -20 still gives the header offset 0.
        if ((spinner >= 0 || oldSpinner > 0) && smartRefreshLayout.r0 != null) {
            int offset = Math.max(spinner, 0);
            int headerHeight = smartRefreshLayout.g0_3;
            float maxRate = smartRefreshLayout.m0;
            // Same rate rule as above, e.g. max rate 2.5 with header height 100 gives
            // maxDragHeight 250, and refresh rate 1.0 with offset 50 gives percent 0.5.
            int maxDragHeight = (int) (maxRate < 10.0f ? maxRate * headerHeight : maxRate);
            float refreshRate = smartRefreshLayout.o0;
            float percent = (offset * 1.0f) / (refreshRate < 10.0f ? refreshRate * headerHeight : refreshRate);
            if (smartRefreshLayout.l(smartRefreshLayout.B) || (smartRefreshLayout.x0 == d0.b.RefreshFinish && !dragging)) {
                // Layout work and the header's i call run only when the offset really changed; b_3
                // already holds the new spinner here.
                if (oldSpinner != smartRefreshLayout.b_3) {
                    // A translate-style header is only shifted by the offset; a style whose c flag
                    // is set is instead re-measured and laid out with the offset as its height.
                    if (((f0.b) smartRefreshLayout.r0).getSpinnerStyle() == translateStyle) {
                        ((f0.b) smartRefreshLayout.r0).getView().setTranslationY(smartRefreshLayout.b_3);
                        if (smartRefreshLayout.A0 != 0 && smartRefreshLayout.u0 != null && !smartRefreshLayout.m(smartRefreshLayout.F, smartRefreshLayout.r0)) {
                            smartRefreshLayout.invalidate();
                        }
                    } else if (((f0.b) smartRefreshLayout.r0).getSpinnerStyle().c) {
                        View view = ((f0.b) smartRefreshLayout.r0).getView();
                        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                        ViewGroup.MarginLayoutParams marginLayoutParams;
                        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                            marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
                        } else {
                            // Without margin params on the view, the shared N0 params on the
                            // layout class supply the margins.
                            marginLayoutParams = SmartRefreshLayout.N0;
                        }
                        // Height is the offset minus the vertical margins, clamped at 0, so offset
                        // 120 with margins 10 and 10 gives 100.
                        view.measure(View.MeasureSpec.makeMeasureSpec(view.getMeasuredWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(Math.max(smartRefreshLayout.b_3 - marginLayoutParams.bottomMargin - marginLayoutParams.topMargin, 0), View.MeasureSpec.EXACTLY));
                        int leftMargin = marginLayoutParams.leftMargin;
                        // The header is placed at its top margin plus k0 and grows downward with
                        // the offset.
                        int top = marginLayoutParams.topMargin + smartRefreshLayout.k0;
                        view.layout(leftMargin, top, view.getMeasuredWidth() + leftMargin, view.getMeasuredHeight() + top);
                    }
                    ((f0.b) smartRefreshLayout.r0).i(dragging, percent, offset, headerHeight, maxDragHeight);
                }
                // While dragging, h receives the ratio of j to the layout width, j as an int and
                // the width; a zero width is replaced by 1 so the division never divides by zero.
                if (dragging && ((f0.b) smartRefreshLayout.r0).g()) {
                    int touchX = (int) smartRefreshLayout.j;
                    int width = smartRefreshLayout.getWidth();
                    ((f0.b) smartRefreshLayout.r0).h(smartRefreshLayout.j / (width == 0 ? 1 : width), touchX, width);
                }
            }
        }
        // Mirror of the header block for the footer: it runs for a non-positive offset or when
        // leaving a negative one, with offset as the positive size of the pull, e.g. spinner -60
        // gives 60.
        if ((spinner <= 0 || oldSpinner < 0) && smartRefreshLayout.s0 != null) {
            int offset = -Math.min(spinner, 0);
            int footerHeight = smartRefreshLayout.i0;
            float maxRate = smartRefreshLayout.n0;
            int maxDragHeight = (int) (maxRate < 10.0f ? maxRate * footerHeight : maxRate);
            float loadRate = smartRefreshLayout.p0;
            float percent = (offset * 1.0f) / (loadRate < 10.0f ? loadRate * footerHeight : loadRate);
            if (smartRefreshLayout.l(smartRefreshLayout.C) || (smartRefreshLayout.x0 == d0.b.w && !dragging)) {
                if (oldSpinner != smartRefreshLayout.b_3) {
                    if (((f0.b) smartRefreshLayout.s0).getSpinnerStyle() == translateStyle) {
                        ((f0.b) smartRefreshLayout.s0).getView().setTranslationY(smartRefreshLayout.b_3);
                        if (smartRefreshLayout.B0 != 0 && smartRefreshLayout.u0 != null && !smartRefreshLayout.m(smartRefreshLayout.G, smartRefreshLayout.s0)) {
                            smartRefreshLayout.invalidate();
                        }
                    } else if (((f0.b) smartRefreshLayout.s0).getSpinnerStyle().c) {
                        View view = ((f0.b) smartRefreshLayout.s0).getView();
                        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                        ViewGroup.MarginLayoutParams marginLayoutParams;
                        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                            marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
                        } else {
                            marginLayoutParams = SmartRefreshLayout.N0;
                        }
                        view.measure(View.MeasureSpec.makeMeasureSpec(view.getMeasuredWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(Math.max(-smartRefreshLayout.b_3 - marginLayoutParams.bottomMargin - marginLayoutParams.topMargin, 0), View.MeasureSpec.EXACTLY));
                        int leftMargin = marginLayoutParams.leftMargin;
                        int topMargin = marginLayoutParams.topMargin;
                        // The footer's bottom edge is the layout height plus the top margin minus
                        // l0, and the view is placed above it, e.g. layout height 800, no margins,
                        // l0 0 and spinner -120 give bottom 800 and top 680.
                        int bottom = smartRefreshLayout.getMeasuredHeight() + topMargin - smartRefreshLayout.l0;
                        view.layout(leftMargin, bottom - view.getMeasuredHeight(), view.getMeasuredWidth() + leftMargin, bottom);
                    }
                    ((f0.b) smartRefreshLayout.s0).i(dragging, percent, offset, footerHeight, maxDragHeight);
                }
                if (dragging && ((f0.b) smartRefreshLayout.s0).g()) {
                    int touchX = (int) smartRefreshLayout.j;
                    int width = smartRefreshLayout.getWidth();
                    ((f0.b) smartRefreshLayout.s0).h(smartRefreshLayout.j / (width == 0 ? 1 : width), touchX, width);
                }
            }
        }
    }

    /**
     * Needs target to be the splash activity; forwards to its goToMainActivity.
     */
    public void goToMain() {
        ((ADBaseSplashActivity) this.target).goToMainActivity();
    }

    /**
     * Advances the page number by one before requesting, so the request fetches the next page;
     * kind 11 drives MoreExplanationsActivity and any other kind SearchActivity.
     */
    public void loadNextPage() {
        switch (this.kind) {
            case 11:
                MoreExplanationsActivity moreExplanationsActivity = (MoreExplanationsActivity) this.target;
                MoreExplanationsActivity.setPage(moreExplanationsActivity, MoreExplanationsActivity.getPage(moreExplanationsActivity) + 1);
                MoreExplanationsActivity.requestData(moreExplanationsActivity);
                return;
            default:
                SearchActivity searchActivity = (SearchActivity) this.target;
                SearchActivity.setPage(searchActivity, SearchActivity.getPage(searchActivity) + 1);
                searchActivity.getSearchData();
                return;
        }
    }

    /** A pull-down (or autoRefresh) reloads page 1. */
    public void onRefresh() {
        // Same kind split as loadNextPage; because the page is reset before the request, a later
        // loadNextPage continues from page 2.
        switch (this.kind) {
            case 11:
                MoreExplanationsActivity.setPage((MoreExplanationsActivity) this.target, 1);
                MoreExplanationsActivity.requestData((MoreExplanationsActivity) this.target);
                return;
            default:
                SearchActivity.setPage((SearchActivity) this.target, 1);
                ((SearchActivity) this.target).getSearchData();
        }
    }

    /**
     * Stores a background color for whichever of r0 or s0 equals component; a component matching
     * neither changes nothing. The Paint is created on the first nonzero color and kept
     * afterwards, and moveSpinner treats a nonzero stored color as drawing behind the content.
     */
    public void setSecondaryOffset(f0.b component, int color) {
        SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) this.target;
        if (smartRefreshLayout.u0 == null && color != 0) {
            smartRefreshLayout.u0 = new Paint();
        }
        if (component.equals(smartRefreshLayout.r0)) {
            smartRefreshLayout.A0 = color;
            return;
        }
        if (component.equals(smartRefreshLayout.s0)) {
            smartRefreshLayout.B0 = color;
        }
    }

    /**
     * Routes a requested state by its ordinal: most cases hand the state to o only when the layout
     * allows it and otherwise record it through setViceState, while ordinal 8 and any above 12 go
     * straight to o.
     */
    public void setRefreshState(d0.b refreshState) {
        int ordinal = refreshState.ordinal();
        SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) this.target;
        switch (ordinal) {
            // With the offset already 0, a state other than None is replaced by None through o;
            // with a nonzero offset the offset is animated back to 0 instead.
            case 0:
                d0.b currentState = smartRefreshLayout.x0;
                d0.b noneState = d0.b.None;
                if (currentState != noneState && smartRefreshLayout.b_3 == 0) {
                    smartRefreshLayout.o(noneState);
                    break;
                }
                if (smartRefreshLayout.b_3 != 0) {
                    animateOffset(0);
                }
                break;
            case 1:
                // Header-side states need the current state's e flag clear and l(B) true;
                // otherwise they are only recorded as the vice state.
                if (!smartRefreshLayout.x0.e && smartRefreshLayout.l(smartRefreshLayout.B)) {
                    smartRefreshLayout.o(d0.b.PullDownToRefresh);
                    break;
                }
                smartRefreshLayout.setViceState(d0.b.PullDownToRefresh);
                break;
            case 2:
                if (smartRefreshLayout.l(smartRefreshLayout.C)) {
                    d0.b state = smartRefreshLayout.x0;
                    // Footer-side states also need the f flag clear and T, H and U not all true;
                    // cases 2 and 6 share this guard.
                    if (!state.e && !state.f && (!smartRefreshLayout.T || !smartRefreshLayout.H || !smartRefreshLayout.U)) {
                        smartRefreshLayout.o(d0.b.PullUpToLoad);
                        break;
                    }
                }
                smartRefreshLayout.setViceState(d0.b.PullUpToLoad);
                break;
            case 3:
                if (!smartRefreshLayout.x0.e && smartRefreshLayout.l(smartRefreshLayout.B)) {
                    smartRefreshLayout.o(d0.b.PullDownCanceled);
                    // After o takes the canceled state, the method calls itself with None so the
                    // cancel is followed at once by that state's handling.
                    setRefreshState(d0.b.None);
                    break;
                }
                smartRefreshLayout.setViceState(d0.b.PullDownCanceled);
                break;
            case 4:
                // Unlike cases 2 and 6, this guard does not check the f flag.
                if (smartRefreshLayout.l(smartRefreshLayout.C) && !smartRefreshLayout.x0.e && (!smartRefreshLayout.T || !smartRefreshLayout.H || !smartRefreshLayout.U)) {
                    smartRefreshLayout.o(d0.b.PullUpCanceled);
                    setRefreshState(d0.b.None);
                    break;
                }
                smartRefreshLayout.setViceState(d0.b.PullUpCanceled);
                break;
            case 5:
                if (!smartRefreshLayout.x0.e && smartRefreshLayout.l(smartRefreshLayout.B)) {
                    smartRefreshLayout.o(d0.b.ReleaseToRefresh);
                    break;
                }
                smartRefreshLayout.setViceState(d0.b.ReleaseToRefresh);
                break;
            case 6:
                if (smartRefreshLayout.l(smartRefreshLayout.C)) {
                    d0.b state = smartRefreshLayout.x0;
                    if (!state.e && !state.f && (!smartRefreshLayout.T || !smartRefreshLayout.H || !smartRefreshLayout.U)) {
                        smartRefreshLayout.o(d0.b.ReleaseToLoad);
                        break;
                    }
                }
                smartRefreshLayout.setViceState(d0.b.ReleaseToLoad);
                break;
            case 7:
                if (!smartRefreshLayout.x0.e && smartRefreshLayout.l(smartRefreshLayout.B)) {
                    smartRefreshLayout.o(d0.b.ReleaseToTwoLevel);
                    break;
                }
                smartRefreshLayout.setViceState(d0.b.ReleaseToTwoLevel);
                break;
            case 9:
                if (!smartRefreshLayout.x0.e && smartRefreshLayout.l(smartRefreshLayout.B)) {
                    smartRefreshLayout.o(d0.b.RefreshReleased);
                    break;
                }
                smartRefreshLayout.setViceState(d0.b.RefreshReleased);
                break;
            case 10:
                if (!smartRefreshLayout.x0.e && smartRefreshLayout.l(smartRefreshLayout.C)) {
                    smartRefreshLayout.o(d0.b.LoadReleased);
                    break;
                }
                smartRefreshLayout.setViceState(d0.b.LoadReleased);
                break;
            case 11:
                // Cases 11 and 12 skip the guards and call the layout's own setters with true.
                smartRefreshLayout.setStateRefreshing(true);
                break;
            case 12:
                smartRefreshLayout.setStateLoading(true);
                break;
            default:
                smartRefreshLayout.o(refreshState);
                break;
        }
    }

    /**
     * Prefers the identifier from the SDK provider and falls back to the device_id string in the
     * SharedPreferences held in target when that identifier is empty or "0"; the fallback itself
     * gives "0" when the key is absent.
     */
    public String getDeviceId() {
        String id = ((IdProvider) IdentifierSdk.instance.provider).getId();
        if (!TextUtils.isEmpty(id) && !"0".equals(id)) {
            return id;
        }
        return ((SharedPreferences) this.target).getString("device_id", "0");
    }

    /**
     * Expects target to be the list built by newWithHandler and posts each PostedRunnable to the
     * handler stored on it.
     */
    public void postAllCallbacks() {
        ArrayList arrayList = (ArrayList) this.target;
        arrayList.size();
        Context context = IdentifierSdk.context;
        int size = arrayList.size();
        int i = 0;
        while (i < size) {
            Object obj = arrayList.get(i);
            i++;
            PostedRunnable postedRunnable = (PostedRunnable) obj;
            try {
                // A throwable from one post is swallowed so the remaining entries are still
                // posted.
                postedRunnable.handler.post(postedRunnable);
            } catch (Throwable unused) {
            }
        }
    }

    /**
     * Writes the value and a line separator to the PrintWriter held in target.
     */
    public void printLine(Serializable serializable) {
        ((PrintWriter) this.target).println(serializable);
    }

    /**
     * Each branch closes its progress dialog before showing the error toast. Kinds 13 to 16 target
     * the activity directly, and the default expects a TaggedCallback whose target is the
     * extract-audio activity.
     */
    @Override
    public void onFailure() {
        switch (this.kind) {
            case 13:
                ((VideoCroppingActivity) this.target).dismissDialog();
                U_2.a(R.string.video_cropping_err_tip);
                return;
            case 14:
                ((VideoFormatActivity) this.target).dismissDialog();
                U_2.a(R.string.video_format_err_tip);
                return;
            case 15:
                ((VideoSplicingActivity) this.target).dismissDialog();
                U_2.a(R.string.video_splicing_under_err_tip);
                return;
            case 16:
                ((VideoUpendActivity) this.target).dismissDialog();
                U_2.a(R.string.video_upend_deal_err);
                return;
            default:
                TaggedCallback taggedCallback = (TaggedCallback) this.target;
                ((VideoExtractAudioActivity) taggedCallback.target).dismissDialog();
                String message = null;
                // The shown message is taken from the activity's ve_vea_err_tip resource.
                if (TextUtils.isEmpty(null)) {
                    message = ((VideoExtractAudioActivity) taggedCallback.target).getString(R.string.ve_vea_err_tip);
                }
                U_2.b(message);
                return;
        }
    }

    /**
     * The clicked item becomes the fragment's selection even when it is already selected, but the
     * adapter is only refreshed when the position changes, e.g. tapping position 3 twice redraws
     * once.
     */
    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        FilterItem filterItem = (FilterItem) baseQuickAdapter.getItem(position);
        ((FilterOperationFragment) this.target).mSelFilterItem = filterItem;
        FilterAdapter filterAdapter = (FilterAdapter) baseQuickAdapter;
        if (filterAdapter.selectedPosition == position) {
            return;
        }
        filterAdapter.selectedPosition = position;
        filterAdapter.notifyDataSetChanged();
    }

    /**
     * Shows progress as a dialog message; kinds 13, 15 and 16 append the number and "%" to the
     * tip, e.g. progress 42 gives the tip followed by 42%.
     */
    @Override
    public void onProgress(int progress) {
        switch (this.kind) {
            case 13:
                VideoCroppingActivity videoCroppingActivity = (VideoCroppingActivity) this.target;
                videoCroppingActivity.showDialog(videoCroppingActivity.getString(R.string.video_cropping_ing_tip) + progress + "%");
                return;
            case 14:
                VideoFormatActivity videoFormatActivity = (VideoFormatActivity) this.target;
                // Here progress is a format argument of the tip string, and "%" is appended after
                // formatting.
                videoFormatActivity.showDialog(videoFormatActivity.getString(R.string.video_format_ing_tip, progress) + "%");
                return;
            case 15:
                VideoSplicingActivity videoSplicingActivity = (VideoSplicingActivity) this.target;
                videoSplicingActivity.showDialog(videoSplicingActivity.getString(R.string.video_splicing_under_ing_tip) + progress + "%");
                return;
            case 16:
                VideoUpendActivity videoUpendActivity = (VideoUpendActivity) this.target;
                videoUpendActivity.showDialog(videoUpendActivity.getString(R.string.video_upend_ing_tip) + progress + "%");
                return;
            default:
                VideoExtractAudioActivity videoExtractAudioActivity = (VideoExtractAudioActivity) ((TaggedCallback) this.target).target;
                // The default passes TextConcat.concat of progress and "%" as the format argument
                // of the tip.
                videoExtractAudioActivity.showDialog(videoExtractAudioActivity.getString(R.string.ve_vea_ing_tip, TextConcat.concat(progress, "%")));
                return;
        }
    }

    /**
     * Kinds 5 and 6 fill list adapters, and a failed call, null list or empty list is ignored, so
     * earlier items stay on screen. Any other kind reads a switch bean and forwards success, msg
     * and a boolean to the IReqRetCallback in target.
     */
    @Override
    public void onResult(boolean success, String msg, Object obj) {
        switch (this.kind) {
            case 5:
                List list = (List) obj;
                if (success && list != null && list.size() != 0) {
                    FragmentTab fragmentTab = (FragmentTab) this.target;
                    // Page 1 replaces the adapter's items and later pages append, so the page
                    // counter must be set before the request is made.
                    if (FragmentTab.getPage(fragmentTab) == 1) {
                        FragmentTab.getAdapter(fragmentTab).setList(list);
                    } else {
                        FragmentTab.getAdapter(fragmentTab).addData(list);
                    }
                }
                return;
            case 6:
                List homeList = (List) obj;
                if (success && homeList != null && homeList.size() != 0) {
                    HomeFragment.getAdapter((HomeFragment) this.target).setList(homeList);
                }
                return;
            default:
                AppSwitchBean appSwitchBean = (AppSwitchBean) obj;
                String key = AppSwitchApi.buildKey("getFreeNumUseSwitch");
                // The switch counts as on unless a bean, fresh or cached, has value 0.
                boolean enabled = true;
                if (appSwitchBean != null) {
                    // Cache the fresh switch value for later offline use
                    SPUtils.getInstance().put(key, GsonUtils.toJson(appSwitchBean));
                    if (appSwitchBean.value == 0) {
                        enabled = false;
                    }
                } else {
                    // When the request gave no bean, the last cached JSON decides, and an empty
                    // cache leaves the switch on.
                    String cached = SPUtils.getInstance().getString(key);
                    if (!TextUtils.isEmpty(cached) && GsonUtils.fromJson(cached, AppSwitchBean.class).value == 0) {
                        enabled = false;
                    }
                }
                IReqRetCallback retCallback = (IReqRetCallback) this.target;
                // A null forwarding target is skipped, so the caching above still happens without
                // one.
                if (retCallback != null) {
                    retCallback.onResult(success, msg, enabled);
                }
                return;
        }
    }

    /**
     * Each video kind closes its dialog and stores path as the save path before using it: 13 plays
     * the result, 14 toasts and saves, 15 saves, 16 toasts and plays. The default opens the audio
     * player on path, for a result with request code 1 when hasReqRet is set, otherwise starting
     * it and finishing the extract activity.
     */
    @Override
    public void onSuccess(String path) {
        switch (this.kind) {
            case 13:
                VideoCroppingActivity videoCroppingActivity = (VideoCroppingActivity) this.target;
                videoCroppingActivity.dismissDialog();
                VideoCroppingActivity.setSavePath(videoCroppingActivity, path);
                videoCroppingActivity.mDataBinding.videoView.setVideoPath(VideoCroppingActivity.getSavePath(videoCroppingActivity));
                // Seeks to 1 before starting, and the play button is marked selected to match the
                // playing state.
                videoCroppingActivity.mDataBinding.videoView.seekTo(1);
                videoCroppingActivity.mDataBinding.ivPlay.setSelected(true);
                videoCroppingActivity.mDataBinding.videoView.start();
                return;
            case 14:
                VideoFormatActivity videoFormatActivity = (VideoFormatActivity) this.target;
                videoFormatActivity.dismissDialog();
                VideoFormatActivity.setSavePath(videoFormatActivity, path);
                U_2.b(videoFormatActivity.getString(R.string.tip_save_suc));
                VideoFormatActivity.requestSaveVideo(videoFormatActivity);
                return;
            case 15:
                VideoSplicingActivity videoSplicingActivity = (VideoSplicingActivity) this.target;
                videoSplicingActivity.dismissDialog();
                VideoSplicingActivity.setSavePath(videoSplicingActivity, path);
                VideoSplicingActivity.runSaveVideo(videoSplicingActivity);
                return;
            case 16:
                VideoUpendActivity videoUpendActivity = (VideoUpendActivity) this.target;
                videoUpendActivity.dismissDialog();
                U_2.a(R.string.video_upend_deal_ok);
                VideoUpendActivity.setSavePath(videoUpendActivity, path);
                videoUpendActivity.mDataBinding.videoView.setVideoPath(VideoUpendActivity.getSavePath(videoUpendActivity));
                videoUpendActivity.mDataBinding.videoView.start();
                // The update-time task is posted on the activity's handler once playback has
                // started.
                VideoUpendActivity.getHandler(videoUpendActivity).post(VideoUpendActivity.getTaskUpdateTime(videoUpendActivity));
                videoUpendActivity.mDataBinding.ivPlay.setSelected(true);
                return;
            default:
                TaggedCallback taggedCallback = (TaggedCallback) this.target;
                if (((VideoExtractAudioActivity) taggedCallback.target).hasReqRet) {
                    AudioPlayerActivity.startForRet((VideoExtractAudioActivity) taggedCallback.target, path, 1);
                } else {
                    AudioPlayerActivity.start((VideoExtractAudioActivity) taggedCallback.target, path);
                    ((VideoExtractAudioActivity) taggedCallback.target).finish();
                }
                return;
        }
    }

    /**
     * Sets target at construction; the one-argument form leaves target null until it is assigned.
     */
    public MultiCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
