/*
 * Screen for posting a question: the user enters a title and body, picks one field from a
 * three-column grid, and can pick an image from the gallery to preview. AnswerEditorPresenter
 * loads the field list into CourseChooseAdapter and keeps it, so a tapped grid position is mapped
 * back to that list to set FileIds. The release button checks body, then title, then FileIds
 * before asking the presenter to post, and setAnswer closes the screen on success. Touch handling
 * on the body field lets it scroll inside the outer ScrollView.
 */
package com.calravia.yunketang.fragment.answer.activity.editor;

import android.Manifest;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calravia.yunketang.R;
import com.calravia.yunketang.activity.course.ConditionsBeen;
import com.calravia.yunketang.activity.course.CourseChooseAdapter;
import com.calravia.yunketang.application.BaseActivity;
import com.calravia.yunketang.interfaces.OnRecyclerItemClickerListener;
import com.zhy.autolayout.AutoRelativeLayout;

public class AnswerEditorActivity extends BaseActivity implements View.OnTouchListener,OnRecyclerItemClickerListener,AnswerEditorContract.AnswerEditorView {
    ImageView image_choose;
    ImageView rela_image_choose;
    TextView title_bar_text;
    AutoRelativeLayout left_img_view;
    private RecyclerView recy_specialty;
    EditText edit_context;
    EditText edit_title;
    Button btn_release;
    ScrollView f1_scroll;
    CourseChooseAdapter coursechooseadapter;
    AnswerEditorPresenter answerpro;
    /**
     * Request code for the gallery pick, matched again in onActivityResult.
     */
    public static final int CHOOSE_PHOTO=2;
    /**
     * Last resolved image file path, or null when the picked Uri could not be resolved to a path.
     */
    String imagePath=null;
    /**
     * Value of the chosen field sent as TypeId; it stays empty until a grid item is tapped, and an
     * empty value blocks release.
     */
    String  FileIds="";
    @Override
    public void initView(View view) {
        title_bar_text= (TextView) findViewById(R.id.title_bar_text);
        left_img_view= (AutoRelativeLayout) findViewById(R.id.left_img_view);
        title_bar_text.setText("提问");
        left_img_view.setOnClickListener(this);
        // initCourse later uses answerpro and recy_specialty, so both must be set here before
        // doBusiness runs.
        answerpro=new AnswerEditorPresenter(this,this);
        recy_specialty= (RecyclerView) findViewById(R.id.recy_specialty);
        GridLayoutManager manageR=new GridLayoutManager(this,3);
        recy_specialty.setLayoutManager(manageR);
        recy_specialty.setFocusable(false);
        // Turning off nested scrolling lets the grid scroll together with f1_scroll instead of on
        // its own.
        recy_specialty.setNestedScrollingEnabled(false);
        edit_context=findViewById(R.id.edit_context);
        edit_title=findViewById(R.id.edit_title);
        btn_release=findViewById(R.id.btn_release);
        f1_scroll=findViewById(R.id.f1_scroll);
        // The touch listener is attached only to the body field, which is the only view onTouch
        // handles.
        edit_context.setOnTouchListener(this);
        image_choose=findViewById(R.id.image_choose);
        rela_image_choose=findViewById(R.id.rela_image_choose);
        image_choose.setOnClickListener(this);
        btn_release.setOnClickListener(this);
    }

    @Override
    public void initParms(Bundle bundle) {

    }

    @Override
    public int bindLayout() {
        return R.layout.activity_answer_editor;
    }

    @Override
    public void doBusiness(Context mContext) {
        setThisStatusBarTextColor(true);
        initCourse();
    }

    public void  initCourse(){
        coursechooseadapter=new CourseChooseAdapter(this);
        coursechooseadapter.setOnItemClick(this);
        recy_specialty.setAdapter(coursechooseadapter);
        // Asks for page 1 with page size 1; the presenter fills the adapter when the response
        // arrives.
        answerpro.getRecommentHttp(coursechooseadapter,1,1);
    }
    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.image_choose:
                requestPermissino();
                break;
            case R.id.left_img_view:
                activityFinish(true);
                break;
            case R.id.btn_release:
                // Only trimmed text is checked and sent, so input made of spaces alone counts as
                // empty.
                String context=edit_context.getText().toString().trim();
                String title=edit_title.getText().toString().trim();
                //发布问答
                if(TextUtils.isEmpty(context)){
                    Toast.makeText(this,"输入内容为空！",Toast.LENGTH_SHORT).show();
                }else if(TextUtils.isEmpty(title)){
                    Toast.makeText(this,"输入标题为空！",Toast.LENGTH_SHORT).show();
                }else if(TextUtils.isEmpty(FileIds)){
                    Toast.makeText(this,"请选择专业领域！",Toast.LENGTH_SHORT).show();
                }else {
                    answerpro.releaseAcswer(title,FileIds,context);
                }
                break;
        }
    }
    //判断是否有写入sd卡权限
    private void requestPermissino()
    {
        // Request code 1 is the one onRequestPermissionsResult checks; the gallery opens at once
        // when the permission is already held.
        if(ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED){
            ActivityCompat.requestPermissions(this,new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},1);
        }else {
            openAlbum();
        }
    }
    private void openAlbum(){
        Intent intent=new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent,CHOOSE_PHOTO);
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if(requestCode==1){
            // An empty grantResults array is treated as a refusal.
            if(grantResults.length>0&&grantResults[0]==PackageManager.PERMISSION_GRANTED){
                openAlbum();
            }else {
                Toast.makeText(this,"你拒绝了该权限",Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onRecyclerItemClick(View itemView, int position) {
        int layoutId=itemView.getId();
        switch (layoutId){
            case R.id.btn_text_title:
                // The adapter highlights the tapped position, and the full refresh clears the old
                // highlight.
                coursechooseadapter.setSelectedId(position);
                coursechooseadapter.notifyDataSetChanged();
                // Position -1 clears the choice; any other position indexes the presenter's list,
                // which lines up with the adapter because both hold the same list.
                if(position==-1){
                    FileIds="";
                }else {
                    FileIds=((ConditionsBeen) answerpro.getConditions().get(position)).getValue();
                }
                break;
        }
    }

    @Override
    public void onRecyclerItemLongClick(View itemView, int position) {

    }

    @Override
    protected void  onActivityResult(int requestCode,int resultCode,Intent data){
        super.onActivityResult(requestCode,resultCode,data);
        switch (requestCode){
            case CHOOSE_PHOTO:
                if(resultCode==RESULT_OK){
                    // Below API 19 a picked image is ignored and nothing is shown.
                    if(Build.VERSION.SDK_INT>=19){
                        handleImageOnKitKat(data);
                    }
                }
        }
    }
    private void handleImageOnKitKat(Intent data){
        Uri uri=data.getData();
        // Document Uris carry an id that must be turned into a media or downloads query; plain
        // content Uris are queried directly, and file Uris already hold the path.
        if(DocumentsContract.isDocumentUri(this,uri)){
            String docID=DocumentsContract.getDocumentId(uri);
            if("com.android.providers.media.documents".equals(uri.getAuthority())){
                // The part after the colon is the row id, so a document id "image:42" gives the
                // selection "_id=42".
                String id=docID.split(":")[1];
                String selection=MediaStore.Images.Media._ID+"="+id;
                imagePath=getImagePath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,selection);
            }else if("com.android.providers.downloads.documents".equals(uri.getAuthority())){
                // The whole document id is parsed as a long and appended to the public downloads
                // Uri.
                Uri contentUri= ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"),Long.valueOf(docID));
                imagePath=getImagePath(contentUri,null);
            }
        }else if("content".equalsIgnoreCase(uri.getScheme())){
            imagePath=getImagePath(uri,null);
        }else if("file".equalsIgnoreCase(uri.getScheme())){
            imagePath=uri.getPath();
        }
        // Runs even when no branch matched, so an unresolved Uri ends in the failure toast.
        displayImage(imagePath);
    }

    /**
     * Reads the DATA column of the first matching row; returns null when the query gives no cursor
     * or no rows.
     */
    private String getImagePath(Uri uri,String selection){
        String path=null;
        Cursor cursor=getContentResolver().query(uri,null,selection,null,null);
        if(cursor!=null){
            if(cursor.moveToFirst()){
                path=cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
            }
            cursor.close();
        }
        return path;
    }

    /**
     * The decoded bitmap replaces the picker icon, and rela_image_choose is hidden once a preview
     * is shown.
     */
    private void displayImage(String imagePath){
        if(imagePath!=null&&!imagePath.equals("")){
            Bitmap bitmap= BitmapFactory.decodeFile(imagePath);
            image_choose.setImageBitmap(bitmap);
            rela_image_choose.setVisibility(View.GONE);
        }else {
            Toast.makeText(this,"获取图片失败",Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void setAnswer() {
        Intent intent=new Intent();
        // RESULT_OK with an empty Intent tells the caller that a question was posted.
        setResult(RESULT_OK,intent);
        activityFinish(true);
    }

    //当整个页面有上下滑动时，滑动代码内容
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int id=v.getId();
        switch (id) {
            case R.id.edit_context:
                // While the field still has text to scroll, the parent is told not to intercept,
                // so drags move the text; the block is lifted again on ACTION_UP.
                if (canVerticalScroll(edit_context)) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
                break;
        }
        // Returning false leaves the event to the EditText's own handling, such as cursor
        // placement and scrolling.
        return false;
    }
    private boolean canVerticalScroll(EditText editText) {
        //滚动的距离
        int scrollY = editText.getScrollY();
        //控件内容的总高度
        int scrollRange = editText.getLayout().getHeight();
        //控件实际显示的高度
        int scrollExtent = editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom();
        //控件内容总高度与实际显示高度的差值
        int scrollDifference = scrollRange - scrollExtent;

        // Content exactly as tall as the visible area gives a difference of 0 and cannot scroll.
        if(scrollDifference == 0) {
            return false;
        }

        // With content 500 high and 300 visible, the difference is 200, so at scrollY 0 the check
        // 0 < 199 is true; with shorter content, say 200 in 300, the difference is -100, so
        // scrollY 0 gives false.
        return (scrollY > 0) || (scrollY < scrollDifference - 1);
    }
}
