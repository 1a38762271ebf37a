/*
 * Builds the list of photo albums on external storage by reading every image row from MediaStore
 * and grouping the rows by bucket ID into PhotoAlbum objects. Each album keeps its name, cover ID,
 * a photo count stored as text, and its PhotoItem list. The albums are shown in a ListView, and
 * taps go to PhotoAlbumItemClickListener. The "photo_count" extra, 9 by default, is kept in
 * maxCount. A result of RESULT_OK from a screen opened here is passed on to this activity's caller
 * before finishing; RESULT_CANCELED just finishes.
 */
package com.telmefen.msge;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.AdapterView;
import android.widget.ListView;

import com.telmefen.msge.adapter.AlbumListAdapter;
import com.jalretix.PhotoAlbum;
import com.jalretix.PhotoItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PhotoAlbumActivity extends BaseActivity {
  /**
   * Column order matters: queryAlbums reads _ID, BUCKET_ID and BUCKET_DISPLAY_NAME by positions 3,
   * 4 and 5.
   */
  private static final String[] PROJECTION = { MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.LATITUDE,
      MediaStore.Images.Media.LONGITUDE, MediaStore.Images.Media._ID, MediaStore.Images.Media.BUCKET_ID,
      MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.Media.DATA, MediaStore.Images.Media.DATE_TAKEN,
      MediaStore.Images.Media.DATE_MODIFIED, };

  private ListView albumList;
  List<PhotoAlbum> albums;
  int maxCount;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setBaseContentLayout(R.layout.photo_aibum_layout);
    loadIntentData();
    initViews();
  }

  private void loadIntentData() {
    // The MediaStore query runs on the calling thread during onCreate, before any view exists.
    albums = queryAlbums();
    maxCount = getIntent().getIntExtra("photo_count", 9);
  }

  private void initViews() {
    titleView.setText("相册");
    albumList = (ListView) findViewById(R.id.album_listview);
    bindAdapter();
  }

  private void bindAdapter() {
    albumList.setAdapter(new AlbumListAdapter(albums, PhotoAlbumActivity.this));
    albumList.setOnItemClickListener(itemClickListener);
  }
  
  AdapterView.OnItemClickListener itemClickListener = new PhotoAlbumItemClickListener(this);

  private List<PhotoAlbum> queryAlbums() {
    List<PhotoAlbum> list = new ArrayList<PhotoAlbum>();
    Cursor cursor = MediaStore.Images.Media.query(getContentResolver(), MediaStore.Images.Media.EXTERNAL_CONTENT_URI, PROJECTION);
    Map<String, PhotoAlbum> aibumMap = new HashMap<String, PhotoAlbum>();
    // A null cursor is skipped, which yields an empty list.
    if (cursor != null) {
      while (cursor.moveToNext()) {
        String id = cursor.getString(3);
        String bucketId = cursor.getString(4);
        String bucketName = cursor.getString(5);
        String path = cursor.getString(cursor.getColumnIndex("_data"));
        // The first row of a bucket creates the album with count "1" and that row as cover. Each
        // later row adds one to the text count and sets path to that row's file, so a three-photo
        // bucket ends with count "3" and the third row's path.
        if (!aibumMap.containsKey(bucketId)) {
          PhotoAlbum aibum = new PhotoAlbum();
          aibum.setName(bucketName);
          aibum.setCoverId(Integer.parseInt(id));
          aibum.setCount("1");
          aibum.getPhotoList().add(new PhotoItem(Integer.valueOf(id).intValue(), path));
          aibumMap.put(bucketId, aibum);
        } else {
          PhotoAlbum aibum = aibumMap.get(bucketId);
          aibum.setCount(String.valueOf(Integer.parseInt(aibum.getCount()) + 1));
          aibum.getPhotoList().add(new PhotoItem(Integer.valueOf(id).intValue(), path));
          aibum.setPath(path);
        }
      }
      cursor.close();
    }
    // Albums come out in HashMap key order, which does not follow the cursor order.
    for (String key : aibumMap.keySet()) {
      list.add(aibumMap.get(key));
    }
    return list;
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Any other result code, such as 10000 from PhotoActivity's back button, leaves this screen
    // open.
    if (resultCode == RESULT_CANCELED) {
      finish();
    } else if (resultCode == RESULT_OK) {
      setResult(RESULT_OK, data);
      finish();
    }
    super.onActivityResult(requestCode, resultCode, data);
  }
}
