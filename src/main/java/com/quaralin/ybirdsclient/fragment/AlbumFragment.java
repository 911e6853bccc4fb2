/*
 * Shows a four-column grid of pictures and uploads each local picture that has no remote URL yet,
 * marking it as succeeded or failed. onAttach reads the form name and the PicPath list from the
 * arguments, and onCreateView then builds an AlbumAdapter over that same list. Each
 * AlbumViewHolder loads its image with Glide, posts the multipart upload through HttpManager and
 * records the result in the shared PicPath objects. Tapping a tile offers retry, reload or delete.
 * Deletion is handed to the RemoveCallback given to newInstance; nothing in this class removes
 * items from the list itself.
 */
package com.quaralin.ybirdsclient.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.quaralin.ybirdsclient.R;
import com.quaralin.ybirdsclient.api.ApiConfig;
import com.quaralin.ybirdsclient.common.AppCommonValue;
import com.quaralin.ybirdsclient.common.ProgressBean;
import com.quaralin.ybirdsclient.common.ProgressSimpleListener;
import com.quaralin.ybirdsclient.common.RequestBodyWrapper;
import com.quaralin.ybirdsclient.common.SimpleObserver;
import com.quaralin.ybirdsclient.domain.model.bean.pojo.PicPath;
import com.quaralin.ybirdsclient.http.HttpManager;
import com.quaralin.ybirdsclient.utils.ToastUtils;
import com.trello.rxlifecycle.android.FragmentEvent;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("unused")
public class AlbumFragment extends RxBaseFragment<String> {

    private static final String TAG = "AlbumFragment";

    /**
     * Multipart form field name. In upLoad it also selects the server module and is the key under
     * data that holds the returned URLs.
     */
    private String mFileFormName;

    @BindView(R.id.rv_album_container)
    public RecyclerView mAlbumContainer;

    private AlbumAdapter mAdapter;

    /**
     * The adapter receives this same list reference, so updates made through its PicPath objects
     * are seen by both.
     */
    private List<PicPath> mPageList;

    /**
     * Passed down to every view holder, and each holder checks it for null before calling remove.
     */
    private RemoveCallback mCallback;

    private Unbinder mUnBinder;

    /**
     * The bundle must carry the form name under FILE_FORM_NAME_KEY and the PicPath list under
     * PARCELABLE_KEY. Both are read in onAttach, not here.
     */
    public static AlbumFragment newInstance(Bundle pBundle, RemoveCallback pRemoveCallback) {
        AlbumFragment nFragment = new AlbumFragment();
        nFragment.setArguments(pBundle);
        nFragment.setCallback(pRemoveCallback);
        return nFragment;
    }

    public void setCallback(RemoveCallback pCallback) {
        mCallback = pCallback;
    }

    @Override
    public void onAttach(Context pContext) {
        super.onAttach(pContext);
        Bundle nBundle = getArguments();
        // Without arguments both fields stay null, and the adapter then reports zero items.
        if (null != nBundle) {
            mFileFormName = nBundle.getString(AppCommonValue.FILE_FORM_NAME_KEY);
            mPageList = nBundle.getParcelableArrayList(AppCommonValue.PARCELABLE_KEY);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater pInflater, @Nullable ViewGroup pContainer, @Nullable Bundle pSavedInstanceState) {
        View nView = pInflater.inflate(R.layout.album_container, pContainer, false);
        // Binding must come before the uses of mAlbumContainer below, because ButterKnife assigns
        // it here.
        mUnBinder = ButterKnife.bind(this, nView);
        //将数据与适配器关联供适配器显示数据
        mAdapter = new AlbumAdapter(this, mFileFormName, mPageList, mCallback);
        mAlbumContainer.setLayoutManager(new GridLayoutManager(getActivity(), 4, GridLayoutManager.VERTICAL, false));
        mAlbumContainer.setHasFixedSize(true);
        mAlbumContainer.setAdapter(mAdapter);
        return nView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle pSavedInstanceState) {
        super.onActivityCreated(pSavedInstanceState);
        // With the instance retained, the fragment object survives configuration changes, so
        // mCallback and the list stay in their fields.
        setRetainInstance(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in onCreateView; the next onCreateView binds again.
        mUnBinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * RecyclerView adapter over the shared PicPath list. It creates holders that upload and delete
     * on their own, and on each bind it starts image loading and, when needed, an upload.
     */
    public static class AlbumAdapter extends RecyclerView.Adapter<AlbumAdapter.AlbumViewHolder> {

        private static final String TAG = "AlbumAdapter";

        private String mFileFormName;

        private List<PicPath> mPageList;

        private RemoveCallback mCallback;

        private RxBaseFragment mFrag;

        private AlbumViewHolder mHolder;

        public AlbumAdapter(RxBaseFragment pFrag, String pFileFormName, List<PicPath> pPageList, RemoveCallback pRemoveCallback) {
            mFrag = pFrag;
            mFileFormName = pFileFormName;
            mPageList = pPageList;
            mCallback = pRemoveCallback;
        }

        @Override
        public AlbumAdapter.AlbumViewHolder onCreateViewHolder(ViewGroup pParent, int pViewType) {
            // Each holder gets the fragment (used for lifecycle binding), the form name and the
            // callback it needs to act independently.
            return new AlbumViewHolder(mFrag, mFileFormName, mCallback, LayoutInflater.from(pParent.getContext())
                    .inflate(R.layout.gallery_album_item, pParent, false));
        }

        @Override
        public void onBindViewHolder(AlbumAdapter.AlbumViewHolder pHolder, int pPosition) {
            mHolder = pHolder;
            PicPath nPicPath = mPageList.get(pPosition);
            // The holder must receive its PicPath before getPathString, which reads it.
            pHolder.setPicPath(nPicPath);
            // The file path takes priority over the URL path. When both are empty, nothing is
            // loaded.
            String nPath = pHolder.getPathString();
            if (!TextUtils.isEmpty(nPath)) {
                pHolder.loadPic(nPath);
            }
            // Example: file path set and URL empty starts an upload. Once an upload has stored a
            // URL through setPicUrlPath, binding the same item again no longer uploads.
            if (!TextUtils.isEmpty(nPicPath.mPicFilePath) && TextUtils.isEmpty(nPicPath.mPicUrlPath)) {
                pHolder.upLoad(mFileFormName);
            }
        }

        @Override
        public int getItemCount() {
            // A null list counts as empty.
            return mPageList == null || mPageList.isEmpty() ? 0 : mPageList.size();
        }

        @Override
        public long getItemId(int pPosition) {
            return pPosition;
        }

        /**
         * Receives upload progress messages and reaches its holder only through a WeakReference,
         * so queued messages do not keep the holder reachable.
         */
        public static class ProgressCallback extends ProgressSimpleListener {

            /**
             * Message code that upLoad sends once the request has finished, whether it succeeded
             * or failed.
             */
            public static final int CLEAR = 0;

            private WeakReference<AlbumViewHolder> mHolderRef;

            public ProgressCallback(AlbumViewHolder pHolder) {
                mHolderRef = new WeakReference<>(pHolder);
            }

            @Override
            public void handleMessage(Message pMessage) {
                if (null != pMessage) {
                    AlbumViewHolder nHolder = mHolderRef.get();
                    if (null != nHolder) {
                        // What 1 carries a ProgressBean whose current byte count is only logged.
                        // CLEAR drops the reference, after which every message is ignored because
                        // get returns null. TAG here resolves to the adapter's constant.
                        switch (pMessage.what) {
                            case 1:
                                if (null != pMessage.obj) {
                                    ProgressBean nProgress = (ProgressBean) pMessage.obj;
                                    Log.i(TAG, "Up Avatar Progress => " + nProgress.getCurrBytes());
                                }
                                break;
                            case CLEAR:
                                mHolderRef.clear();
                                break;
                        }
                    }
                }
            }
        }

        public static class AlbumViewHolder extends RecyclerView.ViewHolder {

            private static final String TAG = "AlbumViewHolder";

            RxBaseFragment mFrag;

            private String mFileFormName;

            /**
             * Replaced on every bind. getPathString and upLoad read it directly, so it must be set
             * before they run.
             */
            private PicPath mPicPath;

            @BindView(R.id.img_element_pic)
            public ImageView mImgElement;

            @BindView(R.id.img_upload_succeed)
            public ImageView mImgSucceed;

            @BindView(R.id.img_upload_failure)
            public ImageView mImgFailure;

            @BindView(R.id.tv_progress)
            public TextView mProgress;

            ToastUtils mToast;

            private Context mContext;

            private RemoveCallback mCallback;

            public AlbumViewHolder(RxBaseFragment pFrag, String pFileFormName, RemoveCallback pRemoveCallback, View itemView) {
                super(itemView);
                mFrag = pFrag;
                mFileFormName = pFileFormName;
                mCallback = pRemoveCallback;
                mContext = itemView.getContext();
                mToast = new ToastUtils(mContext);
                // The holder binds itself, so its view fields are filled in the constructor.
                ButterKnife.bind(this, itemView);
            }

            public void setPicPath(PicPath pPicPath) {
                mPicPath = pPicPath;
            }

            /**
             * Chooses one of three dialogs from the item's state. If the upload failed and a file
             * path exists, it offers a retry. If it failed with only a URL, it offers a reload. In
             * every other case it offers deletion only. Example: mFlag 2 with both paths set takes
             * the first branch, because the file path is checked first.
             */
            @OnClick(R.id.pic_container)
            public void onClick(View v) {
                AlertDialog.Builder nDialogBuilder = new AlertDialog.Builder(mContext);
                if (null != mPicPath) {
                    if (!TextUtils.isEmpty(mPicPath.mPicFilePath) && mPicPath.mFlag == 2) {
                        AlertDialog nDialog = nDialogBuilder.create();
                        nDialog.setTitle("提示！");
                        nDialog.setMessage("上传失败是否重传？");
                        nDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "否", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface pDialog, int pWhich) {
                                pDialog.dismiss();
                            }
                        });
                        nDialog.setButton(AlertDialog.BUTTON_POSITIVE, "是", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface pDialog, int pWhich) {
                                // The retry reuses the holder's own form name, and upLoad reads
                                // the current mPicPath.
                                upLoad(mFileFormName);
                            }
                        });
                        nDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "删除", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface pDialog, int pWhich) {
                                // Removal from the list and any grid refresh are left to the
                                // callback.
                                if (null != mCallback && null != mPicPath) {
                                    mCallback.remove(mPicPath);
                                }
                            }
                        });
                        nDialog.setCancelable(true);
                        // Back dismisses the dialog, but a touch outside it does not.
                        nDialog.setCanceledOnTouchOutside(false);
                        nDialog.show();
                    } else if (!TextUtils.isEmpty(mPicPath.mPicUrlPath) && mPicPath.mFlag == 2) {
                        AlertDialog nDialog = nDialogBuilder.create();
                        nDialog.setTitle("提示！");
                        nDialog.setMessage("上传重新下载？");
                        nDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "否", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface pDialog, int pWhich) {
                                pDialog.dismiss();
                            }
                        });
                        nDialog.setButton(AlertDialog.BUTTON_POSITIVE, "是", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface pDialog, int pWhich) {
                                // Here getPathString yields the URL, because this branch is
                                // reached only when the file path is empty.
                                loadPic(getPathString());
                            }
                        });
                        nDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "删除", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface pDialog, int pWhich) {
                                if (null != mCallback && null != mPicPath) {
                                    mCallback.remove(mPicPath);
                                }
                            }
                        });
                        nDialog.setCancelable(true);
                        nDialog.setCanceledOnTouchOutside(false);
                        nDialog.show();
                    } else {
                        AlertDialog nDialog = nDialogBuilder.create();
                        nDialog.setTitle("提示！");
                        nDialog.setMessage("您是要删除吗？");
                        nDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "否", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface pDialog, int pWhich) {
                                pDialog.dismiss();
                            }
                        });
                        nDialog.setButton(AlertDialog.BUTTON_POSITIVE, "是", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface pDialog, int pWhich) {
                                if (null != mCallback && null != mPicPath) {
                                    mCallback.remove(mPicPath);
                                }
                            }
                        });
                        nDialog.setCancelable(true);
                        nDialog.setCanceledOnTouchOutside(false);
                        nDialog.show();
                    }
                }
            }

            public String getPathString() {
                // Prefers the local file and falls back to the URL. The result may be null or
                // empty when neither path is set.
                return !TextUtils.isEmpty(mPicPath.mPicFilePath) ? mPicPath.mPicFilePath : mPicPath.mPicUrlPath;
            }

            /**
             * Loads the path as a bitmap downsampled to fit the view and toggles the markers from
             * the result: a failed load shows the failure marker, and a successful one shows the
             * success marker. Both listener methods return false, so Glide still completes the
             * request itself, including setting the bitmap into mImgElement.
             */
            public void loadPic(String pPath) {
                Glide.with(mContext)
                        .load(pPath)
                        .asBitmap()
                        .atMost()
                        .listener(new RequestListener<String, Bitmap>() {
                            @Override
                            public boolean onException(Exception e, String model, Target<Bitmap> target, boolean isFirstResource) {
                                Log.d("Glide",
                                        String.format(Locale.ROOT, "onException(%s,%s,%s,%s)", e, model, target, isFirstResource), e);
                                mImgSucceed.setVisibility(View.GONE);
                                mImgFailure.setVisibility(View.VISIBLE);
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Bitmap resource, String model, Target<Bitmap> target, boolean isFromMemoryCache,
                                                           boolean isFirstResource) {
                                Log.d("Glide", String.format(Locale.ROOT, "onResourceReady(%s,%s,%s,%s,%s)", resource, model, target, isFromMemoryCache,
                                        isFirstResource));
                                mImgSucceed.setVisibility(View.VISIBLE);
                                mImgFailure.setVisibility(View.GONE);
                                return false;
                            }
                        })
                        .into(mImgElement);
            }

            /**
             * Sends the file as one multipart part named after pFileFormName. sqinfo and
             * classified map to their ApiConfig modules, and any other name leaves the module
             * empty. The request is bound to the fragment until PAUSE; after a pause neither
             * result callback runs and mFlag keeps its earlier value.
             */
            public void upLoad(@NonNull final String pFileFormName) {
                File nFile = new File(mPicPath.mPicFilePath);
                // Captured in a final local so the callbacks update the PicPath this upload
                // started with, even if the holder is bound to another item meanwhile.
                final PicPath nPicPath = mPicPath;
                MediaType nMediaType = MediaType.parse("image/*");
                // Handed to the request body wrapper so progress can reach handleMessage, and
                // cleared with CLEAR when the request ends.
                final ProgressCallback nCallback = new ProgressCallback(this);
                RequestBodyWrapper nRequestBodyWrapper = new RequestBodyWrapper(RequestBody.create(nMediaType, nFile), nCallback);
                MultipartBody.Part nBody = MultipartBody.Part.createFormData(pFileFormName, nFile.getName(), nRequestBodyWrapper);
                String nModule = "";
                switch (pFileFormName) {
                    case "sqinfo":
                        nModule = ApiConfig.mModule_SqInfo;
                        break;
                    case "classified":
                        nModule = ApiConfig.mModule_ClassifiedInfo;
                        break;
                }
                HttpManager.doUpload(nModule, "uploadImgAction", nBody)
                        .compose(mFrag.<String>bindUntilEvent(FragmentEvent.PAUSE))
                        .subscribe(new SimpleObserver<String>(mToast) {
                            @Override
                            public void onNext(String pResult) {
                                // Expects a data object holding an array under the form name and
                                // keeps its first entry as the URL. Example: form name sqinfo and
                                // a data.sqinfo array with one entry stores that entry. If parsing
                                // fails, the exception is only printed, and the lines after the
                                // try still show the success marker and set mFlag to 1.
                                JSONArray nArray;
                                try {
                                    nArray = new JSONObject(pResult).getJSONObject("data")
                                            .getJSONArray(pFileFormName);
                                    if (null != nArray && nArray.length() > 0) {
                                        nPicPath.setPicUrlPath(String.valueOf(nArray.get(0)));
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                mImgSucceed.setVisibility(View.VISIBLE);
                                mImgFailure.setVisibility(View.GONE);
                                nPicPath.mFlag = 1;
                                // After CLEAR, any later progress message finds no holder and is
                                // ignored.
                                nCallback.sendEmptyMessage(ProgressCallback.CLEAR);
                            }

                            @Override
                            public void onError(Throwable pThrowable) {
                                mImgSucceed.setVisibility(View.GONE);
                                mImgFailure.setVisibility(View.VISIBLE);
                                nPicPath.mFlag = 2;
                                nCallback.sendEmptyMessage(ProgressCallback.CLEAR);
                                // Local state is updated first, then the error is passed on to
                                // SimpleObserver's own handling.
                                super.onError(pThrowable);
                            }
                        });
            }
        }
    }

    /**
     * Called from each dialog's delete button with the tile's PicPath. The implementer decides how
     * the list and grid change.
     */
    public interface RemoveCallback {

        void remove(PicPath pPicPath);

    }

}
