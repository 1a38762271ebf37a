/*
 * Builds a new forum post from text, optional images and an anonymous switch. initData takes the
 * application-wide upload manager, calls initList on it and shows its list in the image grid.
 * Camera captures (request 10000) and results for request 10001 come back through
 * onActivityResult, and handler message 0 is sent after each. publish either passes the post to
 * UploadImgService and closes the screen, or posts it at once through the upload manager. Back
 * asks for confirmation unless the text is blank and the list has one entry or fewer. onCreate
 * runs initData before initViews because the grid adapter and image panel are built there.
 */
package com.telmefen.msge;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.account.ImageFiles;
import com.account.ImageOptions;
import com.telmefen.msge.adapter.ImageGridAdapter;
import com.telmefen.msge.api.ApiClient;
import com.telmefen.msge.view.ImageSelectPanel;
import com.database.UploadImageManager;
import com.library.util.CustomToast;
import com.library.view.LoadDialog;
import com.jalretix.UpLoadImgMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class NewProblemActivity extends BaseActivity
  implements View.OnClickListener
{
  /**
   * Output file for a camera capture. openCamera sets it, and processCapturedImage clears it once
   * the file joins the upload list. A failed capture or onDestroy deletes whatever file is still
   * held here.
   */
  private File imageFile;
  boolean anonymous;
  private ImageView anonymousButton;
  EditText contentEdit;
  LoadDialog loadDialog;
  private TextView titleText;
  private ImageView cancelButton;
  private ImageView rightIconButton;
  TextView publishText;
  private final int defaultAnonymous = 0;

  ImageGridAdapter imageGridAdapter;
  UploadImageManager uploadManager;
  private GridView imageGrid;
  ImageSelectPanel imageSelectPanel;

  /**
   * Receives message 0 each time an image is added, either from the camera path or from a request
   * 10001 result.
   */
  Handler handler = new NewProblemHandler(this);

  void publish(String content, int anonymousFlag)
  {
    // Both publish and handleBack use a list size of one as the cutoff. Above it, the content and
    // flag go to UploadImgService as extras and the activity finishes at once. At one or below,
    // addPost sends the text directly with a null third argument.
    if (ApiClient.isNetworkAvailable()) {
      if (this.uploadManager.getListData().size() > 1) {
        Intent intent = new Intent(this, UploadImgService.class);
        intent.putExtra("is_anonymous", anonymousFlag);
        intent.putExtra("forum_content", content);
        startService(intent);
        finish();
      } else {
        this.uploadManager.addPost(content, anonymousFlag, null, new NewProblemPublishCallback(this));
      }
    } else {
      // Without a network only a toast is shown, and the text and images stay on screen.
      CustomToast.showToast(this, getResources().getString(R.string.load_error_net_tv), 5000);
    }
  }

  private void initData() {
    this.loadDialog = new LoadDialog(this, R.style.Theme_Dialog);
    this.loadDialog.setMessage(getString(R.string.loading_tv));
    this.imageSelectPanel = new ImageSelectPanel(this);
    this.uploadManager = ((MyApplication) getApplicationContext()).getUploadImageManager();
    this.uploadManager.initList();
    // The adapter gets the manager's own list, so images added through addUploadImageData feed the
    // grid.
    this.imageGridAdapter = new ImageGridAdapter(this, this.uploadManager.getListData());
    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
  }

  private void initViews() {
    this.contentEdit = ((EditText)findViewById(R.id.input));
    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    this.titleText = ((TextView)findViewById(R.id.top_title_txt));
    this.titleText.setText("新帖子");
    this.cancelButton = ((ImageView)findViewById(R.id.left_btn));
    this.rightIconButton = ((ImageView)findViewById(R.id.right_btn));
    this.rightIconButton.setVisibility(View.GONE);
    this.publishText = ((TextView)findViewById(R.id.right_tv));
    this.publishText.setVisibility(View.VISIBLE);
    this.publishText.setText("发布");

    this.cancelButton.setImageResource(R.drawable.selector_btn_forum_edit_cancel);
    this.anonymousButton = ((ImageView)findViewById(R.id.anonymity_set_btn));

    this.imageGrid = ((GridView)findViewById(R.id.upload_img_gridview));
    this.imageGrid.setAdapter(this.imageGridAdapter);
  }

  private void setListeners()
  {
    this.anonymousButton.setOnClickListener(this);
    this.cancelButton.setOnClickListener(new NewProblemClickListener(this));
    this.contentEdit.addTextChangedListener(new ContentTextWatcher(this));

    this.publishText.setOnClickListener(new NewProblemSubmitClickListener(this));
    this.imageGrid.setOnItemClickListener(new NewProblemImageClickListener(this));
    this.imageSelectPanel.setCameraListener(new NewProblemAddImageCallback(this));
    this.imageSelectPanel.setPhotoListener(new NewProblemPhotoAlbumCallback(this));
  }

  final void hideKeyboard()
  {
    View view = getWindow().peekDecorView();
    // peekDecorView can return null before the window has a decor view, in which case there is
    // nothing to hide the keyboard from.
    if (view != null)
    {
      ((InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
  }

  private boolean checkExternalStorage()
  {
    boolean mounted = true;
    // Only MEDIA_MOUNTED counts as usable, so states such as read-only mounted also show the
    // insert-card toast and return false.
    if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
    {
      CustomToast.showToast(this, R.string.pelase_plug_incard, 5000);
      mounted = false;
    }
    return mounted;
  }

  private void deleteTempFile() {
    if ((this.imageFile != null) && (this.imageFile.exists()))
      this.imageFile.delete();
  }

  private void processCapturedImage()
  {
    // Without an existing capture file nothing happens. An IOException from opening the output
    // stream skips adding the image and keeps imageFile set.
    if ((this.imageFile != null) && (this.imageFile.exists()))
      try {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Decodes at half width and height, so a 4000x3000 photo becomes 2000x1500 before it is
        // rotated.
        options.inSampleSize = 2;

        // Rotate the decoded photo by the angle stored in the file
        Bitmap bitmap = ImageOptions.rotateBitmap(ImageOptions.readPictureDegree(this.imageFile.getAbsolutePath()), BitmapFactory.decodeFile(this.imageFile.getAbsolutePath(), options));

        try
        {
          // Writes over the same capture file, so the stored upload is the rotated, downsampled
          // JPEG at quality 80.
          FileOutputStream out = new FileOutputStream(this.imageFile);
          if (bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out)) {
            out.flush();
            out.close();
          }

          this.uploadManager.addUploadImageData(new UpLoadImgMode(this.imageFile.getAbsolutePath()));
          // The capture now belongs to the upload list, so onDestroy must not delete it.
          this.imageFile = null;
          this.handler.sendEmptyMessage(0);
          if (!bitmap.isRecycled())
            bitmap.recycle();
        }
        catch (OutOfMemoryError e)
        {
          // An OutOfMemoryError while writing leaves imageFile set and unlisted, so onDestroy
          // later deletes it.
          e.printStackTrace();
        }
      } catch (IOException e) {
        e.printStackTrace();
      }
  }

  final void handleBack()
  {
    // Trimming makes whitespace-only text count as empty. For example, "   " with a list size of 1
    // finishes without a dialog.
    String content = this.contentEdit.getText().toString().trim();
    if ((TextUtils.isEmpty(content)) && (this.uploadManager.getListData().size() <= 1)) {
      finish();
    } else {
      showDiscardDialog();
    }
  }

  private void showDiscardDialog() {
    AlertDialog.Builder builder = new AlertDialog.Builder(this);

    builder.setMessage("亲，确定取消本次发帖吗?");
    builder.setTitle("提示");
    // The positive button is labelled No and the negative one Yes, so
    // NewProblemDialogClickListener handles the Yes answer.
    builder.setPositiveButton("否", new NewProblemDismissListener(this));

    builder.setNegativeButton("是", new NewProblemDialogClickListener(this));

    builder.create().show();
  }

  protected void openCamera()
  {
    if (checkExternalStorage())
      if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
        try {
          // If the file cannot be created, the IOException is printed and no camera is started.
          this.imageFile = ImageFiles.createTimestampImageFile();
          Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
          // EXTRA_OUTPUT makes the camera write the full image into imageFile, and
          // onActivityResult matches the request code 10000 used here.
          intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(this.imageFile));
          startActivityForResult(intent, 10000);
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
  }

  public void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    // A cancelled or failed capture deletes the empty file made for it.
    if (resultCode == RESULT_OK) {
      // A 10001 result only notifies the handler, while a 10000 result first processes the
      // captured file.
      if (10001 == requestCode)
        this.handler.sendEmptyMessage(0);
      else if (10000 == requestCode) {
        processCapturedImage();
      }
    }
    else if (10000 == requestCode) {
      deleteTempFile();
    }

    super.onActivityResult(requestCode, resultCode, data);
  }

  public void onClick(View view)
  {
    switch (view.getId()) {
    case R.id.anonymity_set_btn:
      // The flag and the switch icon are kept in step, and each tap flips both.
      if (this.anonymous) {
        this.anonymous = false;
        this.anonymousButton.setImageResource(R.drawable.switch_bar);
      } else {
        this.anonymous = true;
        this.anonymousButton.setImageResource(R.drawable.switch_bar_selected);
      }
    default:
    	break;
    }
  }

  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.new_problem_layout);

    initData();
    initViews(); 
    // setListeners runs last because it needs both the views from initViews and imageSelectPanel
    // from initData.
    setListeners();
  }

  protected void onDestroy()
  {
    super.onDestroy();
    // Deletes the file of a capture that never reached the upload list.
    deleteTempFile();
  }

  public boolean onKeyDown(int keyCode, KeyEvent event)
  {
    // Only back is handled here, other keys go on to the system.
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      handleBack();
      // Returning true consumes the key, so leaving the screen is up to handleBack.
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }
}
