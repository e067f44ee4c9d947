/*
 * Runs a single app-wide Baidu LocationClient that is created lazily and kept for reuse across
 * start and stop calls. startLocationClient builds the client and its listener on the first call,
 * then starts it if it is not already running. When the first usable fix arrives, the listener
 * logs it and saves the address parts and coordinates through SPUtils. It then stops the client,
 * posts a LocationEvent carrying the city on EventBus, and calls the optional UpdateListener. Each
 * start therefore yields at most one delivered fix.
 */
package com.jalrolio.solaragent.controller;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.location.Poi;
import com.jalrolio.common.event.LocationEvent;
import com.jalrolio.common.utils.AppUtils;
import com.jalrolio.common.utils.SPUtils;
import com.socks.library.KLog;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public final class BaiduLocationController {
    /**
     * Created on the first getInstance call and reused after that. The client and listener fields
     * live on this one object.
     */
    private static BaiduLocationController instance;
    /**
     * Cleared by both startLocationClient and stopLocationClient. It is read through
     * isAlreadyUpdatedLocationToBackend.
     */
    protected boolean alreadyUpdatedLocation;
    private BDLocationListener bdLocationListener;
    private LocationClient mLocationClient;
    /**
     * Holds at most one callback. setUpdateListener replaces any previous one and unRegister sets
     * it to null.
     */
    private UpdateListener mUpdateListener;

    public static BaiduLocationController getInstance() {
        if (null == instance) {
            instance = new BaiduLocationController();
        }
        return instance;
    }

    /**
     * The flag is reset before setup. isStarted prevents a second start call on a client that is
     * already running.
     */
    public void startLocationClient() {
        alreadyUpdatedLocation = false;
        setUpBaiduLocationClientIfNeeded();
        if (null != mLocationClient) {
            if (!mLocationClient.isStarted()) {
                mLocationClient.start();
            }
        }
    }

    /**
     * Stops the client only if it is running, so calling this twice is harmless. The flag is reset
     * either way.
     */
    public void stopLocationClient() {
        if (null != mLocationClient) {
            if (mLocationClient.isStarted()) {
                mLocationClient.stop();
            }
        }
        resetUpdateLocationTag();
    }

    /**
     * Runs its body only while the client is null. Options and listener registration therefore
     * happen once per process, even if start is called repeatedly.
     */
    private void setUpBaiduLocationClientIfNeeded() {
        if (null == mLocationClient) {
            mLocationClient = new LocationClient(AppUtils.getContext());

            LocationClientOption option = new LocationClientOption();
            option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);  //可选，设置定位模式，高精度，低功耗，仅设备
            option.setCoorType("bd09ll");  //可选，设置返回的定位结果坐标系，如果配合百度地图使用，建议设置为bd09ll;
            // With a 1000 ms span the SDK would keep requesting fixes. In practice the listener
            // stops the client after the first usable result.
            option.setScanSpan(1000);  //可选，设置发起连续定位请求的间隔需要大于等于1000ms才是有效的
            option.setIsNeedAddress(true);  //可选，设置是否需要地址信息
            option.setOpenGps(true);  //可选，设置是否使用gps
            option.setLocationNotify(false);  //可选，设置是否当gps有效时按照1S/1次频率输出GPS结果
            option.setIsNeedLocationDescribe(true);  //可选，设置是否需要位置语义化结果，可以在BDLocation.getLocationDescribe里得到
            option.setIsNeedLocationPoiList(true);  //可选，设置是否需要POI结果，可以在BDLocation.getPoiList里得到
            option.setIgnoreKillProcess(false);  //可选，设置是否在stop的时候杀死定位SDK所在的进程
            option.SetIgnoreCacheException(false);  //可选，设置是否收集Crash信息
            option.setEnableSimulateGps(false);  //可选，设置是否需要过滤gps仿真结果

            mLocationClient.setLocOption(option);
            // The listener field must exist before registration, which is why this call comes
            // first. Registering while the field is still null would add no working callback.
            initBDLocationListener();
            mLocationClient.registerLocationListener(bdLocationListener);
        }
    }

    /**
     * Builds the anonymous listener only once, so the same instance is registered with the client.
     */
    private void initBDLocationListener() {
        if (null == bdLocationListener) {
            bdLocationListener = new BDLocationListener() {
                @Override
                public void onReceiveLocation(BDLocation location) {
                    // Null results and server-error results are ignored, leaving the client
                    // running until a usable fix arrives.
                    if (null != location && location.getLocType() != BDLocation.TypeServerError) {
                        // The buffer only feeds the KLog debug line below. None of its text is
                        // stored or sent anywhere.
                        StringBuffer sb = new StringBuffer(256);
                        sb.append("time : ");
                        sb.append(location.getTime());
                        sb.append("\nerror code : ");
                        sb.append(location.getLocType());
                        sb.append("\nlatitude : ");
                        sb.append(location.getLatitude());
                        sb.append("\nlontitude : ");
                        sb.append(location.getLongitude());
                        sb.append("\nradius : ");
                        sb.append(location.getRadius());
                        // Extra details are appended according to the location type: GPS adds
                        // speed, satellites, altitude and direction, and a network fix adds
                        // address and operators.
                        if (location.getLocType() == BDLocation.TypeGpsLocation) {
                            sb.append("\nspeed : ");
                            sb.append(location.getSpeed());
                            sb.append("\nsatellite : ");
                            sb.append(location.getSatelliteNumber());
                            sb.append("\nheight : ");
                            sb.append(location.getAltitude());
                            sb.append("\ndirection : ");
                            sb.append(location.getDirection());
                            sb.append("\naddr : ");
                            sb.append(location.getAddrStr());
                            sb.append("\ndescribe : ");
                            sb.append("gps定位成功");
                        } else if (location.getLocType() == BDLocation.TypeNetWorkLocation) {
                            sb.append("\naddr : ");
                            sb.append(location.getAddrStr());
                            sb.append("\noperationers : ");
                            sb.append(location.getOperators());
                            sb.append("\ndescribe : ");
                            sb.append("网络定位成功");
                        } else if (location.getLocType() == BDLocation.TypeOffLineLocation) {
                            sb.append("\ndescribe : ");
                            sb.append("离线定位成功，离线定位结果也是有效的");
                        } else if (location.getLocType() == BDLocation.TypeServerError) {
                            sb.append("\ndescribe : ");
                            sb.append("服务端网络定位失败，可以反馈IMEI号和大体定位时间到loc-bugs@baidu.com，会有人追查原因");
                        } else if (location.getLocType() == BDLocation.TypeNetWorkException) {
                            sb.append("\ndescribe : ");
                            sb.append("网络不同导致定位失败，请检查网络是否通畅");
                        } else if (location.getLocType() == BDLocation.TypeCriteriaException) {
                            sb.append("\ndescribe : ");
                            sb.append("无法获取有效定位依据导致定位失败，一般是由于手机的原因，处于飞行模式下一般会造成这种结果，可以试着重启手机");
                        }
                        sb.append("\nlocationdescribe : ");//位置语义化信息
                        sb.append(location.getLocationDescribe());
                        List<Poi> list = location.getPoiList();//POI信息
                        // The POI list may be null, so it is checked before its size and entries
                        // are appended.
                        if (null != list) {
                            sb.append("\npoilist size = : ");
                            sb.append(list.size());
                            for (Poi p : list) {
                                sb.append("\npoi= : ");
                                sb.append(p.getId() + " " + p.getName() + " " + p.getRank());
                            }
                        }
                        KLog.d("BaiduLocation：" + sb.toString());
                        // Each address part is saved under a fixed key. Longitude and latitude are
                        // stored as strings built with String.valueOf, while the radius is passed
                        // as it comes from getRadius.
                        SPUtils spUtils = SPUtils.getInstance();
                        spUtils.put("province", location.getProvince());
                        spUtils.put("city", location.getCity());
                        spUtils.put("district", location.getDistrict());
                        spUtils.put("street", location.getStreet());
                        spUtils.put("address", location.getAddrStr());
                        spUtils.put("longitude", String.valueOf(location.getLongitude()));
                        spUtils.put("latitude", String.valueOf(location.getLatitude()));
                        spUtils.put("radius", location.getRadius());
                        // Stopping here, before the event is posted and the callback runs, makes
                        // each start one-shot. A subscriber that calls startLocationClient again
                        // will start a fresh request rather than find the client still running.
                        stopLocationClient();
                        // Subscribers receive only the city. Any other field has to be read from
                        // SPUtils or from the UpdateListener callback.
                        EventBus.getDefault().post(new LocationEvent(location.getCity()));
                        // The callback gets the full BDLocation. It is checked for null because
                        // unRegister may have cleared it.
                        if (null != mUpdateListener) {
                            mUpdateListener.locationSuccess(location);
                        }
                    }
                }

                @Override
                public void onConnectHotSpotMessage(String s, int i) {

                }
            };
        }
    }

    protected void resetUpdateLocationTag() {
        alreadyUpdatedLocation = false;
    }

    /**
     * Returns the flag that start and stop both clear.
     */
    protected boolean isAlreadyUpdatedLocationToBackend() {
        return alreadyUpdatedLocation;
    }

    public void setUpdateListener(UpdateListener listener) {
        this.mUpdateListener = listener;
    }

    public void unRegister() {
        // Only drops the callback. The client is not stopped, so a running request can still save
        // its result and post the event.
        mUpdateListener = null;
    }

    public interface UpdateListener {
        void locationSuccess(BDLocation location);
    }
}
