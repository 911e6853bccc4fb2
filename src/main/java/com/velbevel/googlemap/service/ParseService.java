/*
 * Runs Geocoder lookups on a background HandlerThread, either from address text to places or from
 * coordinates to addresses, and returns the results through a ResultReceiver that the caller puts
 * in the start Intent. onStart registers the receiver under the Intent's "event_key" and posts the
 * Intent to the handler, with the startId as the message's what. The handler calls onHandleIntent,
 * which picks the lookup by the Intent's action and hands the outcome to transmitToCaller.
 * transmitToCaller sends code -11 with the address list or -22 with a message text. On the first
 * reply it also schedules a stop of the service ten minutes later.
 */
package com.velbevel.googlemap.service;

import android.app.Service;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.os.ResultReceiver;
import android.text.TextUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;

public class ParseService extends Service {

    private static final String TAG = "ParseService";
    /**
     * Receivers keyed by event_key. A new request with the same key replaces the waiting receiver,
     * so only the latest caller for a key gets the answer. Static, so the map outlives a single
     * service instance.
     */
    private static final ConcurrentHashMap<String, ResultReceiver> RECEIVERS = new ConcurrentHashMap<>(5);
    /**
     * Bound to the background looper, so lookups run one at a time in arrival order.
     */
    private DeliverHandler mHandler;
    /**
     * Becomes true once the delayed stop has been scheduled, so later replies don't queue more
     * stop messages.
     */
    private boolean mSureClosed = false;

    public ParseService() {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Geocoder calls block on network I/O, so they run on this dedicated thread instead of the
        // main thread.
        HandlerThread nThread = new HandlerThread(TAG);
        nThread.start();
        mHandler = new DeliverHandler(nThread.getLooper());
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        onStart(intent, startId);
        // If the process is killed, the system restarts the service and redelivers the last
        // Intent, which goes through onStart again.
        return START_REDELIVER_INTENT;
    }

    @Override
    public void onStart(Intent intent, int startId) {
        String type = intent.getStringExtra("event_key");
        ResultReceiver receiver = intent.getParcelableExtra("com.velbevel.googlemap.RECEIVER");
        // Without a key or a receiver there is nobody to answer, so a stop message (obj 1, what =
        // startId) is queued instead of a lookup.
        if (TextUtils.isEmpty(type) || (receiver == null)) {
            // 视为结束本服务
            mHandler.obtainMessage(startId, 1).sendToTarget();
        } else {
            // The receiver is registered before the message is queued, so transmitToCaller can
            // find it when the handler runs.
            RECEIVERS.put(type, receiver);
            mHandler.obtainMessage(startId, intent).sendToTarget();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    private void onHandleIntent(Message msg) {
        if (msg.obj instanceof Intent) {
            String errorMsg = "";
            Intent tent = (Intent) msg.obj;
            String kind = tent.getAction();
            String type = tent.getStringExtra("event_key");
            // Defaults to a single result when the caller gives no limit.
            int maxResult = tent.getIntExtra("max_number", 1);
            Geocoder coder = new Geocoder(this, Locale.getDefault());
            List<Address> resultList = null;
            switch (kind) {
                case "encode_by_address":
                    String address = tent.getStringExtra("location_address");
                    if (!TextUtils.isEmpty(address)) {
                        try {
                            resultList = coder.getFromLocationName(address, maxResult);
                        } catch (IOException e) {
                            // 重试一次，仍失败则返回错误
                            if (mHandler.mRetryCount < 1) {
                                ++mHandler.mRetryCount;
                                // The Looper recycles the original Message after handleMessage
                                // returns, so a copy is re-sent. The return skips the reply for
                                // this attempt. The retry count lives on the handler and is shared
                                // by all requests.
                                mHandler.sendMessage(Message.obtain(msg));
                                return;
                            } else {
                                errorMsg = "地址无效";
                            }

                        }
                        // An empty address sends no reply at all. After a failed lookup the list
                        // stays null, and transmitToCaller turns that into code -22.
                        transmitToCaller(errorMsg, resultList, type, msg.what);
                    }
                    break;
                case "decode_by_lat_lng":
                    double lat = tent.getDoubleExtra("coordinate_lat", 0);
                    double lng = tent.getDoubleExtra("coordinate_lng", 0);
                    // getDoubleExtra defaults to 0, so missing coordinates read as (0,0). That
                    // point is answered with an error instead of a lookup.
                    if ((lat == 0) && (lng == 0)) {
                        errorMsg = "地址无效";
                        transmitToCaller(errorMsg, resultList, type, msg.what);
                    } else {
                        try {
                            resultList = coder.getFromLocation(lat, lng, maxResult);
                        } catch (IOException e) {
                            // 重试一次，仍失败则返回错误
                            if (mHandler.mRetryCount < 1) {
                                ++mHandler.mRetryCount;
                                mHandler.sendMessage(Message.obtain(msg));
                                return;
                            } else {
                                errorMsg = "地址无效";
                            }
                        }
                        transmitToCaller(errorMsg, resultList, type, msg.what);
                    }
                    break;
            }
        } else if (msg.obj instanceof Integer && ((int) msg.obj == 1)) {
            // stopSelf(startId) stops the service only if startId is the most recent one it was
            // started with.
            stopSelf(msg.what);
        }
    }

    private final class DeliverHandler extends Handler {

        /**
         * Retries happen only while this is below 1.
         */
        private int mRetryCount;

        public DeliverHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            onHandleIntent(msg);
        }
    }

    private void transmitToCaller(String errorMsg, @Nullable List<Address> result, String type, int startId) {
        // Each reply builds a fresh one-entry Bundle under RESULT_DATA_KEY.
        ResultReceiver receiver = RECEIVERS.get(type);
        Bundle bundle = new Bundle(1);
        if (receiver != null) {
            // A null or empty list counts as no result. With no error text it sends "没有查找到结果！";
            // after a second IOException it sends "地址无效", both with code -22.
            if (result == null || result.isEmpty()) {
                bundle.putString("com.velbevel.googlemap.RESULT_DATA_KEY", TextUtils.isEmpty(errorMsg) ? "没有查找到结果！" : errorMsg);
                receiver.send(-22, bundle);
            } else {
                // The cast is needed because putParcelableArrayList takes an ArrayList.
                bundle.putParcelableArrayList("com.velbevel.googlemap.RESULT_DATA_KEY", (ArrayList<Address>) result);
                receiver.send(-11, bundle);
            }
            // Removing the entry means each registered receiver gets one reply.
            RECEIVERS.remove(type);
        }
        if (!mSureClosed) {
            // The delay is 10 × 60 × 1000 = 600000 ms, ten minutes. The stop uses the startId of
            // the request whose reply came first.
            mHandler.sendMessageDelayed(mHandler.obtainMessage(startId, 1), 10 * 60 * 1000);
            mSureClosed = true;
        }
    }
}
