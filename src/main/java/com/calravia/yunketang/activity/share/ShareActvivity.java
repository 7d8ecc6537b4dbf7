/*
 * Shows a share page and sends a web link to a WeChat chat. doBusiness registers the WeChat API
 * and then requests the share config; a successful reply is stored in sharewxbeen and starts Task,
 * which downloads the config image off the main thread and passes it Base64-encoded through
 * handlers into thumb. Tapping btn_share calls shareHtml, which needs both sharewxbeen and thumb
 * to be set first; until then its exceptions are caught and nothing is sent. The static helpers
 * download, scale, centre and compress bitmaps.
 */
package com.calravia.yunketang.activity.share;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.ImageView;

import com.bumptech.glide.util.Util;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.calravia.yunketang.R;
import com.calravia.yunketang.ali.SharedPreferencesUtils;
import com.calravia.yunketang.ali.StatusBarUtil;
import com.calravia.yunketang.ali.ToastUtils;
import com.calravia.yunketang.application.BaseActivity;
import com.calravia.yunketang.consts.Const;
import com.calravia.yunketang.httpinfo.OkHttpUtils;
import com.calravia.yunketang.interfaces.OnCallBack;
import com.calravia.yunketang.utils.AppUtils;
import com.calravia.yunketang.utils.Base64Util;
import com.calravia.yunketang.utils.IWebView;
import com.calravia.yunketang.utils.JsonUtils;
import com.zhy.autolayout.AutoRelativeLayout;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLDecoder;

public class ShareActvivity extends BaseActivity {


    // IMAGE_LENGTH_LIMIT 单位字节 B
    public static final int IMAGE_LENGTH_LIMIT  = 6 * 1024 * 1024;  // 分享图片数据的上限是6M

    /**
     * Created in doBusiness; shareImage and shareHtml call it, so they must not run before
     * doBusiness.
     */
    private IWXAPI api;


    IWebView ycyf_img2;

    ImageView land_back;

    private SharedPreferencesUtils sharedPreferencesUtils;

    private AutoRelativeLayout btn_share;


    /**
     * Set only by the successful config callback, so it stays null until the reply arrives.
     */
    ShareBeen sharewxbeen;

    /**
     * Filled only by handlers from Task's download; while it is null, getWXThumb shows a wait
     * toast instead of a thumbnail.
     */
    Bitmap thumb;

    /**
     * Created with no Looper argument during activity construction, so it binds to the main thread
     * and handleMessage may write thumb safely.
     */
    Handler handlers= new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Matches the what code that Task.onPostExecute sets, so other messages are ignored.
            if (msg.what == 0x123) {
                try {
                    Bitmap b = Base64Util.base64ToBitmap(msg.getData().getString("bitmap"));
                    // If decoding fails, the previous thumb is kept rather than replaced with
                    // null.
                    if (b != null) {
                        thumb = b;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };

    @Override
    public int bindLayout() {
        return R.layout.activity_share_two;
    }

    @Override
    public void initView(View view) {

        this.sharedPreferencesUtils = new SharedPreferencesUtils(this);
        //自定义ToolBar
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        StatusBarUtil.setTranslucentStatus(this);

        land_back = findViewById(R.id.land_back);
        land_back.setOnClickListener(this);
        btn_share = findViewById(R.id.btn_share);
        btn_share.setOnClickListener(this);
        ycyf_img2 =  view.findViewById(R.id.ycyf_img2);
        // Loads a fixed image page into the web view; this is separate from the config image that
        // becomes the share thumbnail.
        PingBan("https://clientcdn.example/fenxiang/tiaozhuan.jpg");

    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void doBusiness(Context mContext) {
        // IWXAPI 是第三方app和微信通信的openapi接口
        //注册
        api = WXAPIFactory.createWXAPI(this,"YOUR_WX_APP_ID", false);
        api.registerApp("YOUR_WX_APP_ID");
        // The config request starts only after api exists, so any share triggered by its result
        // has a ready api.
        getShareWXHttp();
    }

    public void PingBan(String url) {

        WebSettings web_settings = ycyf_img2.getSettings();

        web_settings.setUseWideViewPort(true); // 自适应手机分辨率
        web_settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);

        // A fully transparent colour lets the layout behind show around the loaded image.
        ycyf_img2.setBackgroundColor(Color.parseColor("#00000000"));
        ycyf_img2.loadUrl(url);

        web_settings.setUseWideViewPort(true);//自适应宽度
        // Together with the wide viewport, this zooms the page out so its full width fits the
        // screen.
        web_settings.setLoadWithOverviewMode(true);

    }


    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.land_back:
                 finish();
                break;
            case R.id.btn_share:
                // Sharing needs the WeChat app; without it only a toast is shown and nothing is
                // sent.
                if (AppUtils.isWeixinAvilible(this)) {
                    shareHtml();
                }else {
                    ToastUtils.showToast(this, "请安装微信");
                }
               break;
            default:
                break;
        }
    }

    /**
     * Builds a mini program message from fixed values and a bundled image; the image is scaled to
     * 350x280, the source is recycled once scaled, and bmpToByteArray is told to recycle the
     * scaled copy after encoding it.
     */
    public void shareImage() {
        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        miniProgramObj.webpageUrl = "http://www.qq.com"; // 兼容低版本的网页链接
        miniProgramObj.miniprogramType = 1;// 正式版:0，测试版:1，体验版:2
        miniProgramObj.userName = "YOUR_MINI_PROGRAM_ID";     // 小程序原始id
        miniProgramObj.path = "/pages/loadOne/loadOne?parameter=test";            //小程序页面路径
        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        msg.title = "小程序消息Title";                    // 小程序消息title
        msg.description = "小程序消息Desc";               // 小程序消息desc

        Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.shareimage);
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 350, 280, true);
        bmp.recycle();
        msg.thumbData = bmpToByteArray(thumbBmp, true);  // 设置缩略图

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "";
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;  // / 目前只支持会话

        Boolean isSend = api.sendReq(req);

    }

    /**
     * All failures end in the catch-all: a null sharewxbeen before the config arrives, or a null
     * stream from getWXThumb when thumb is missing. The link is LinkUrl plus memberId, so LinkUrl
     * L and ShareCode 42 give L?memberId=42.
     */
    public void shareHtml() {

        try {
            if (sharewxbeen.getData()!=null) {
                WXWebpageObject webpage = new WXWebpageObject();
                final WXMediaMessage msg = new WXMediaMessage(webpage);
                webpage.webpageUrl = sharewxbeen.getData().getLinkUrl() + "?memberId=" + sharewxbeen.getData().getShareCode();
                msg.title = sharewxbeen.getData().getTitle();
                msg.description = sharewxbeen.getData().getContent();

                msg.thumbData = getWXThumb(thumb).toByteArray();

                SendMessageToWX.Req req = new SendMessageToWX.Req();
                //唯一标识
                req.transaction = String.valueOf(System.currentTimeMillis());
                req.message = msg;
                // / 目前只支持会话
                req.scene = SendMessageToWX.Req.WXSceneSession;

                api.sendReq(req);

            }
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the PNG bytes of a 100x100 copy of the bitmap, or null with a toast when no bitmap
     * is there yet. Because of reset, the full-size compression written to the stream first never
     * reaches the caller.
     */
    private ByteArrayOutputStream getWXThumb(Bitmap bitmap) {
        if(bitmap!=null) {
            Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, 100, 100, true);
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            int quality = 90;

            //判定bitmap占用空间是否大于允许最大空间，如果大于则压缩
            int mBmpSize = Util.getBitmapByteSize(bitmap.getWidth(),bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            if (mBmpSize > IMAGE_LENGTH_LIMIT) {
                quality = (int) (( IMAGE_LENGTH_LIMIT / (float) mBmpSize) * 100);
            }
            // Keeps quality at 75 or more; Android ignores the quality hint for PNG in any case.
            quality = quality < 75 ? 75 : quality;
            bitmap.compress(Bitmap.CompressFormat.PNG, quality, output);
            // Empties the stream so only the thumbnail's bytes follow.
            output.reset();
            thumbBmp.compress(Bitmap.CompressFormat.PNG, 85, output);

            return output;
        } else {
            ToastUtils.showToast(this,"稍等一会，正在获取信息");
            return null;
        }
    }


    /**
     * Encodes as lossless PNG and recycles the bitmap only after its bytes are written, so a
     * caller passing true must not touch bmp again.
     */
    public static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }

        byte[] result = output.toByteArray();

        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }


    /**
     * Returns null on any failure. The buffer size is the Content-Length header; when the length
     * is unknown (-1), BufferedInputStream rejects it, and the catch turns that into a null
     * result.
     */
    public static Bitmap getBitmap(String url) {
        Bitmap bm = null;
        try {
            URL aURL = new URL(url);
            URLConnection conn = aURL.openConnection();
            HttpURLConnection httpConn = (HttpURLConnection)conn;
            int length = httpConn.getContentLength();
            conn.connect();
            InputStream is = conn.getInputStream();
            BufferedInputStream bis = new BufferedInputStream(is, length);
            bm = BitmapFactory.decodeStream(bis);
            bis.close();
            is.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bm;
    }


    /**
     * Centres bitmap on a transparent width x height canvas. Example: 100x80 on 200x200 is drawn
     * at (50, 60); a bitmap larger than the canvas gets negative offsets and is cropped on both
     * sides.
     */
    public static Bitmap drawWXMiniBitmap(Bitmap bitmap, int width, int height) {
        Bitmap back = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(back);
        Paint p = new Paint();
        canvas.drawBitmap(back, 0, 0, p);

        int xValue = bitmap.getWidth();
        int yValue = bitmap.getHeight();

        canvas.drawBitmap(bitmap,(width - xValue)/2, (height - yValue)/2, p);

        canvas.save();
        canvas.restore();
        return  back;
    }

    /**
     * The first pass is PNG at 100; while the bytes exceed dataSize it re-encodes as JPEG at 100,
     * 90, and so on down to 20. After the pass at 20, options becomes 10 and the loop stops, so
     * the result can still be larger than dataSize.
     */
    public static byte[] createBitmapThumbnail(Bitmap bitmap,int dataSize) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int options = 100;
        bitmap.compress(Bitmap.CompressFormat.PNG, options, baos);  //质量压缩方法，这里100表示不压缩，把压缩后的数据存放到baos中

        while (baos.toByteArray().length > dataSize && options != 10) {
            baos.reset();  //重置baos即清空baos
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
            options -= 10;//每次都减少10
        }

        byte[] data = baos.toByteArray();
        return data;
    }

    /**
     * Downloads in doInBackground off the main thread; onPostExecute then runs on the main thread
     * and hands the bitmap to handlers as a Base64 string.
     */
    class Task extends AsyncTask<String, Integer, Void> {
        FaceBeen facebeen;
        @Override
        protected Void doInBackground(String... params) {
            // The config image URL is the only parameter, passed in by updateImage.
            facebeen = GetImageInputStream((String) params[0]);
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            Message msg = new Message();
            msg.what = 0x123;
            Bundle bundle = new Bundle();
            bundle.putString("bitmap", Base64Util.bitmapToBase64(facebeen.getBitmap()));
            bundle.putString("path", facebeen.getFilepath());
            msg.setData(bundle);
            handlers.sendMessage(msg);
        }
    }

    /**
     * Works out a file name for the download. Content-Disposition wins: for filename="a%20b.jpg"
     * the text after filename= is URL-decoded and its quotes removed, giving a b.jpg; without a
     * filename in that header it uses the last URL path segment, so /img/x.png gives x.png. On an
     * exception, the FaceBeen is returned with whatever was set before it.
     */
    public FaceBeen GetImageInputStream(String imageurl){
        FaceBeen facebeen = new FaceBeen();
        URL url;
        HttpURLConnection connection=null;
        InputStream inputStream=null;
        try {
            url = new URL(imageurl);
            connection=(HttpURLConnection)url.openConnection();
            // Only the connect wait is limited, to 6000 ms; no read timeout is set.
            connection.setConnectTimeout(6000);//设置超时
            connection.setDoInput(true);
            connection.setUseCaches(false);
            inputStream=connection.getInputStream();
            String file = null;
            String disposition = connection.getHeaderField("Content-Disposition");
            if (disposition != null && disposition.length() >= 1 && disposition.contains("filename=")) {
                String target = "filename=";
                int indexOfFileName = disposition.indexOf(target);
                file = disposition.substring(indexOfFileName + target.length());
                file = URLDecoder.decode(file, "UTF-8");
                file = file.replaceAll("\"", "");
            } else {
                String path = connection.getURL().getFile();
                file = path.substring(path.lastIndexOf("/") + 1);
            }
            facebeen.setBitmap(BitmapFactory.decodeStream(inputStream));
            facebeen.setFilepath(file);
            inputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (connection != null) {
                connection.disconnect();
            }
        }
        return facebeen;
    }


    /**
     * Decodes the body only on HTTP 200, with 5 second connect and read timeouts. A non-200 reply
     * or an IOException gives null.
     */
    public static Bitmap returnBitmap(String url) {
        URL fileUrl = null;
        Bitmap bitmap = null;

        try {
            fileUrl = new URL(url);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }

        try {
            HttpURLConnection conn = (HttpURLConnection) fileUrl.openConnection();
            conn.setConnectTimeout(5*1000);
            conn.setReadTimeout(5*1000);
            conn.connect();
            int length = conn.getContentLength();
            if (conn.getResponseCode() == 200) {
                InputStream is = conn.getInputStream();
                BufferedInputStream bis = new BufferedInputStream(is, length);
                bitmap = BitmapFactory.decodeStream(bis);
                bis.close();
                is.close();
            } else {
                bitmap = null;
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * 获取分享配置
     */
    public void getShareWXHttp(){
        OkHttpUtils okHttpUtils = new OkHttpUtils();
        okHttpUtils.requestDataFromeGet(Const.getHttpUrl("/api/Member/v1/shareconfig"));
        okHttpUtils.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String data) {
                // An unparsable body yields null here, which the first check turns into an error
                // toast.
                ShareBeen shareBeen = (ShareBeen) JsonUtils.fromJson(data, ShareBeen.class);
                try {
                    if (shareBeen == null) {
                        ToastUtils.showToast(ShareActvivity.this,"获取分享数据异常");
                        return;
                    }
                    if (shareBeen.getCode() == 200 ) {
                        if (shareBeen.getData() == null
                        ) {
                            return;
                        }
                        sharewxbeen = shareBeen;
                        // Starts filling thumb; share works fully only after both this and the
                        // download finish.
                        updateImage(sharewxbeen.getData().getImgUrl());
                    } else {
                        ToastUtils.showToast(ShareActvivity.this,shareBeen.getMsg());
                    }
                }catch (Exception e ){
                    e.printStackTrace();
                    ToastUtils.showToast(ShareActvivity.this,""+e);
                }
            }
            @Override
            public void callErrorBack(String error) {
                ToastUtils.showToast(ShareActvivity.this,error);
            }
        });
    }


    /**
     * Creates a new Task on each call because an AsyncTask instance can execute only once.
     */
    public void updateImage(String url) {
        try {
            Task imageUpdateTask = new Task();
            imageUpdateTask.execute(url);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
