/*
 * Shows the photos of one album in a grid and lets the user pick up to "photo_count" of them, 9 by
 * default. The album comes from the "aibum" extra. The grid adapter receives the album and the
 * limit, and its upload-progress listener reports counts back through updateSelectCount, which
 * sets the title and the "下一步" button. Pressing that button shows a progress dialog and starts
 * PhotoUploadTask on a background thread; PhotoHandler is where results come back to the UI
 * thread. Back returns result code 10000.
 */
package com.telmefen.msge;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.account.ImageFiles;
import com.telmefen.msge.adapter.PhotoGridAdapter;
import com.database.UploadImageManager;
import com.jalretix.PhotoAlbum;
import com.jalretix.PhotoItem;

public class PhotoActivity extends BaseActivity implements View.OnClickListener {
  private TextView titleText;
  private ImageView backButton;
  private ImageView rightIconButton;
  private TextView nextButton;
  private GridView photoGrid;
  PhotoAlbum album;
  UploadImageManager uploadManager;
  private int maxCount;
  private int selectedCount = 0;
  private PhotoGridAdapter photoAdapter;
  ProgressDialog progressDialog;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.photo_layout);
    readIntent();
    initViews();
  }

  /**
   * The button is enabled only while count is below maxCount. For example, with the default limit,
   * updateSelectCount(9) disables it and sets the title to "可选择9张".
   */
  final void updateSelectCount(int count) {
    if (count < maxCount) {
      nextButton.setEnabled(true);
      nextButton.setTextColor(getResources().getColor(R.color.white));
    } else {
      nextButton.setEnabled(false);
      nextButton.setTextColor(getResources().getColor(R.color.gray));
    }
    titleText.setText("可选择" + count + "张");
  }

  private void refreshState() {
  }

  protected void readIntent() {
    // Key "aibum" is used exactly as spelled here. getExtras() must be non-null and must hold a
    // PhotoAlbum under that key, or this method throws.
    maxCount = getIntent().getIntExtra("photo_count", 9);
    album = (PhotoAlbum) getIntent().getExtras().get("aibum");
    // Counts photos already marked selected, so a reopened album starts with its earlier picks.
    for (int i = 0; i < album.getPhotoList().size(); i++) {
      if (album.getPhotoList().get(i).isSelect()) {
        selectedCount++;
      }
    }
    uploadManager = ((MyApplication) getApplicationContext()).getUploadImageManager();
  }

  protected void initViews() {
    titleText = (TextView) findViewById(R.id.top_title_txt);
    backButton = (ImageView) findViewById(R.id.left_btn);
    rightIconButton = (ImageView) findViewById(R.id.right_btn);
    rightIconButton.setVisibility(View.GONE);
    nextButton = (TextView) findViewById(R.id.right_tv);
    nextButton.setVisibility(View.VISIBLE);
    nextButton.setText("下一步");
    nextButton.setEnabled(false);
    nextButton.setTextColor(getResources().getColor(R.color.gray));
    backButton.setImageResource(R.drawable.selector_btn_back);
    photoGrid = (GridView) findViewById(R.id.photo_gridview);
    photoAdapter = new PhotoGridAdapter(this, album, maxCount);
    photoGrid.setAdapter(photoAdapter);
    // Called with the full limit, so the screen opens with "下一步" disabled and the title showing
    // the limit.
    updateSelectCount(maxCount);
    refreshState();
    bindListeners();
  }

  public void compressItem(PhotoItem item) {
    // Stores a thumbnail path keyed by the photo's file path and ID on the item.
    item.setCompressPath(ImageFiles.getOrCreateThumbnail(item.getFilePath(), item.getPhotoID()));
  }

  protected void bindListeners() {
    backButton.setOnClickListener(this);
    nextButton.setOnClickListener(this);
    photoAdapter.setUploadProgressListener(new PhotoUploadProgressListener(this));
  }

  private void submitSelection() {
    // Created lazily once, indeterminate and not cancelable, then reused on later taps.
    if (progressDialog == null) {
      progressDialog = ProgressDialog.show(this, "", "正在加载", true, false);
    }
    if (!progressDialog.isShowing()) {
      progressDialog.show();
    }
    new Thread(new PhotoUploadTask(this)).start();
  }
  
  Handler handler = new PhotoHandler(this);

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
    case R.id.left_btn:
      // 10000 is neither RESULT_OK nor RESULT_CANCELED, so a caller that handles only those two,
      // as PhotoAlbumActivity.onActivityResult does, takes no action on it.
      setResult(10000);
      finishWithAnimation(true);
      break;
    case R.id.right_tv:
      submitSelection();
      break;
    default:
      break;
    }
  }
}
