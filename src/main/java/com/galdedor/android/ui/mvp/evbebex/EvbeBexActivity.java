/*
 * Collects a rental listing (date range, time range, monthly money, address, plate number, tips,
 * photo, name and contact) and hands it to IssueController either as a new publish or as an
 * update. onCreate binds the views, wires the clicks, and builds the presenter and permission
 * requester before reading the id extra. A non-zero id triggers a detail fetch, and its result
 * fills the form through onDetailLoaded. The date and time dialogs, the address screen and the
 * image picker report back into shared fields, partly through the static accessors and setters.
 * The submit button validates those fields and then picks publishIssue or updateIssue by issueId.
 */
package com.galdedor.android.ui.mvp.evbebex;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.amap.api.services.core.PoiItem;
import com.galdedor.android.R;
import com.galdedor.android.bean.EvbeBexDetailBean;
import com.galdedor.android.bean.UploadPicBean;
import com.galdedor.android.ui.base.BaseActivity;
import com.galdedor.android.ui.mvp.detailaddress.DetailAddressActivity;

import app.popup.BasePopup;
import app.popup.PickerImageLoader;
import app.evbebex.picker.DateRangeDialog;
import app.evbebex.picker.IssueCallback;
import app.evbebex.picker.IssueController;
import app.evbebex.picker.ImageFileFilter;
import app.evbebex.picker.PermissionResultListener;
import app.evbebex.picker.PhotoPickCallback;
import app.evbebex.picker.TimeRangeDialog;
import app.util.ActivityNavigator;
import app.util.KeyboardUtils;
import app.util.ToastUtil;

import com.bumptech.glide.Glide;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import top.zibin.luban.Luban;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Screen for publishing a new owner issue or editing an existing one, chosen by the "evbeBexId"
 * extra.
 */
public class EvbeBexActivity extends BaseActivity implements View.OnClickListener , IssueCallback {

	/**
	 * Root layout used only as the anchor for showing the date and time popups at screen centre.
	 */
	public FrameLayout       lanmeTecLayout;
	public FrameLayout       backLayout;
	public FrameLayout       dateLayout;
	public TextView          dateText;
	public FrameLayout       timeLayout;
	public TextView          timeText;
	public EditText moneyEdit;
	public FrameLayout       addressLayout;
	public TextView          addressText;
	public EditText plateEdit;
	public EditText             tipEdit;
	public Button            issueButton;
	public ImageView         picImage;
	public EditText nameEdit;
	public EditText contactEdit;

	/**
	 * Place picked on the address screen in this session; it stays null until one is chosen.
	 */
	public PoiItem selectedPoi;

	/**
	 * Written by onDetailLoaded and by the static setStartDate/setEndDate helpers; submission
	 * requires both to be non-empty.
	 */
	public String startDate;
	public String endDate;

	/**
	 * Written by onDetailLoaded and by setStartTime/setEndTime; submission requires both to be
	 * non-empty.
	 */
	public String startTime;
	public String endTime;

	/**
	 * Sent with every publish or update; nothing in this class changes it from "0".
	 */
	public String cycleType = "0";

	/**
	 * Replaced by a new dialog on every open of a picker; other classes read these through
	 * getDatePopup and getTimePopup.
	 */
	public BasePopup datePopup;
	public BasePopup timePopup;

	public IssueController      issuePresenter;

	public RxPermissions permissionRequester;

	/**
	 * Starts empty and is replaced by the picker's result list; only its first element is ever
	 * read.
	 */
	public List<Uri> selectedUris;
	/**
	 * Must equal the literal passed to forResult in openPicker, because onActivityResult matches
	 * on this field.
	 */
	public final int requestCodePic = 4234;
	/**
	 * Empty until a photo is uploaded or details are loaded, so a submission without a picture
	 * sends an empty string.
	 */
	public String picUrl = "";
	/**
	 * Sent unchanged with every publish or update; this class never reassigns it.
	 */
	public String payType = "0";

	/**
	 * Kept from the detail load so an edit without a newly picked place can resend the stored
	 * province, city, district, address, title and coordinates.
	 */
	public EvbeBexDetailBean issueDetail;
	/**
	 * Empty unless a picture was uploaded in this session, because onDetailLoaded does not set it.
	 */
	public String picSize = "";
	/**
	 * 0 means a new issue; any other value is the id of the issue being edited and is passed to
	 * updateIssue.
	 */
	public int issueId;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// ADJUST_PAN shifts the window instead of resizing it when the soft keyboard opens.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
		setContentView(R.layout.activity_owner_issue);

		// Views must be bound before listeners are attached, and the presenter must exist before
		// loadIssueDetail uses it.
		bindViews();
		bindClickListeners();
		initSelectedList();
		initPresenter();
		initPermissionRequester();
		loadIssueDetail();
	}

	/**
	 * Both success callbacks end the same way: a toast, then closing this screen through
	 * ActivityNavigator.
	 */
	@Override
	public void onIssueSaved() {
		ToastUtil.show(this, "提交修改成功");
		ActivityNavigator.getInstance().finishActivity(this, true);
	}

	@Override
	public void onIssueUpdated() {
		ToastUtil.show(this, "提交成功");
		ActivityNavigator.getInstance().finishActivity(this, true);
	}

	@Override
	public void finish() {
		super.finish();
		// Only a new issue gets the custom exit animation; edits use the default transition.
		if (issueId == 0) {
			overridePendingTransition(R.anim.issue_activity_slience, R.anim.issue_activity_out);
		}
	}

	@Override
	public void onPicUploaded(UploadPicBean uploadPicBean) {
		// A null result leaves the current picture, URL and size unchanged.
		if (uploadPicBean != null) {
			Glide.with(this).load(uploadPicBean.getFileUrl()).into(picImage);
			picUrl = uploadPicBean.getFileUrl();
			// Width and height are joined with "*", so 800 and 600 give "800*600".
			picSize = uploadPicBean.getWidth() + "*" + uploadPicBean
					.getHeight();
		}
	}

	@Override
	public void onDetailLoaded(EvbeBexDetailBean bean) {
		// Each range is shown as its start and end joined by "至".
		dateText.setText(bean.getDate1() + "至" + bean.getDate2());
		timeText.setText(bean.getTime1() + "至" + bean.getTime2());
		// Appending an empty string turns the money value into text whatever its type.
		moneyEdit.setText(bean.getMoney() + "");
		addressText.setText(bean.getAddress());
		plateEdit.setText(bean.getPlacenum());
		tipEdit.setText(bean.getTips());
		Glide.with(this).load(bean.getPicurl()).placeholder(R.drawable.tenant_driving_card_bg).into(picImage);
		// Copying the raw values into the fields lets an unchanged edit pass validation without
		// reopening the pickers.
		startDate = bean.getDate1();
		endDate = bean.getDate2();
		startTime = bean.getTime1();
		endTime = bean.getTime2();
		picUrl = bean.getPicurl();
		nameEdit.setText(bean.getTName());
		contactEdit.setText(bean.getTContact());
		issueDetail = bean;
	}

	@Override
	public void showError(String msg) {
		ToastUtil.show(this, msg);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 3234 is the request code used when opening DetailAddressActivity; only result code 14 is
		// read, and it carries the place in the "poiItem" extra.
		if (requestCode == 3234
				&& resultCode == 14) {
			PoiItem item = data.getParcelableExtra(
					"poiItem");
			// A missing item keeps the previous address text and selectedPoi.
			if (item != null) {
				addressText.setText(item.getTitle());
				selectedPoi = item;
			}
		} else if (requestCode == requestCodePic && resultCode ==
				RESULT_OK) {
			// Matisse returns the chosen URIs under this extra; with maxSelectable(1), only the
			// first one is used.
			selectedUris = data.getParcelableArrayListExtra("extra_result_selection");
			Uri uri = selectedUris.get(0);
			// Resolved to a file path because Luban is given a File.
			String photoPath = getPathFromUri(this, uri);
			File originFile = new File(photoPath);
			// Luban leaves files under 100 KB uncompressed; ImageFileFilter and PhotoPickCallback
			// are handed the files and the outcome.
			Luban.with(this)
					.load(originFile).ignoreBy(100)
					.filter(new ImageFileFilter(this))
					.setCompressListener(new PhotoPickCallback(this))
					.launch();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.fl_back:
				ActivityNavigator.getInstance().finishActivity(this,true);
				break;
			case R.id.fl_date:
				// The keyboard is hidden first so it does not stay open over the centred popup.
				KeyboardUtils.hideKeyboard(this);
				openDatePicker();
				break;
			case R.id.fl_time:
				KeyboardUtils.hideKeyboard(this);
				openTimePicker();
				break;
			case R.id.fl_address:
				KeyboardUtils.hideKeyboard(this);
				// The result comes back to onActivityResult under request code 3234.
				Intent addessIntent = new Intent(this,
						DetailAddressActivity.class);
				startActivityForResult(addessIntent,
						3234);
				break;
			case R.id.btn_issue:
				// The checks run in form order and stop at the first empty value, each with its
				// own toast.
				if (TextUtils.isEmpty(startDate)
						|| TextUtils.isEmpty(endDate)) {
					ToastUtil.show(this, "请选择出租时间");
					return;
				}
				if (TextUtils.isEmpty(startTime)
						|| TextUtils.isEmpty(endTime)) {
					ToastUtil.show(this, "请选择出租时间段");
					return;
				}
				// The address is checked through its displayed text, which onDetailLoaded fills
				// for edits even while selectedPoi is null.
				if (TextUtils.isEmpty(addressText.getText()
						.toString().trim())) {
					ToastUtil.show(this, "请选择求租地址");
					return;
				}
				String plate = plateEdit.getText().toString().trim();
				if (TextUtils.isEmpty(plate)) {
					ToastUtil.show(this, "请输入车位号");
					return;
				}
				String money = moneyEdit.getText().toString().trim();
				if (TextUtils.isEmpty(money)) {
					ToastUtil.show(this, "请输入月租金");
					return;
				}
				String name = nameEdit.getText().toString().trim();
				if (TextUtils.isEmpty(name)) {
					ToastUtil.show(this, "请输入姓名");
					return;
				}
				String contact = contactEdit.getText().toString().trim();
				if (TextUtils.isEmpty(contact)) {
					ToastUtil.show(this, "请输入联系方式");
					return;
				}
				// A new issue needs a place picked in this session, while an edit can reuse the
				// stored location.
				if (issueId == 0) {
					if(selectedPoi != null){
						// Latitude and longitude are passed as strings built with String.valueOf
						// from the place's LatLonPoint.
						issuePresenter.publishIssue(this, true,startDate,
								endDate,startTime,endTime,money,cycleType,payType,plate,
								selectedPoi.getProvinceName(),
								selectedPoi.getCityName(),
								selectedPoi.getAdName(),
								selectedPoi.getSnippet(),
								selectedPoi.getTitle(),
								String.valueOf(selectedPoi.getLatLonPoint().getLatitude()),
								String.valueOf(selectedPoi.getLatLonPoint().getLongitude()),tipEdit.getText().toString().trim(),picUrl,name,contact,picSize);
					}else{
						ToastUtil.show(this, "请选择出租地址");
					}
				} else {
					if(selectedPoi != null){
						issuePresenter.updateIssue(this, true,issueId,startDate,
								endDate,startTime,endTime,money,cycleType,payType,plate,
								selectedPoi.getProvinceName(),
								selectedPoi.getCityName(),
								selectedPoi.getAdName(),
								selectedPoi.getSnippet(),
								selectedPoi.getTitle(),
								String.valueOf(selectedPoi.getLatLonPoint().getLatitude()),
								String.valueOf(selectedPoi.getLatLonPoint().getLongitude()),tipEdit.getText().toString().trim(),picUrl,name,contact,picSize);
					}else{
						// With no newly picked place, the location arguments come from issueDetail
						// as saved by onDetailLoaded.
						issuePresenter.updateIssue(this, true,issueId,startDate,
								endDate,startTime,endTime,money,cycleType,payType,plate,
								issueDetail.getProvince(),
								issueDetail.getCity(),
								issueDetail.getDistricts(),
								issueDetail.getAddress(),
								issueDetail.getPoititle(),
								String.valueOf(issueDetail.getLatitude()),
								String.valueOf(issueDetail.getLongitude()),tipEdit.getText().toString().trim(),picUrl,name,contact,picSize);
					}
				}
				break;
			case R.id.iv_pic:
				// Tapping the picture only requests camera and storage permissions;
				// PermissionResultListener handles whatever follows the grant result.
				requestPermissions();
				break;
		}
	}

	private void requestPermissions() {
		// RxPermissions delivers the result asynchronously to the subscribed listener.
		permissionRequester.request(Manifest.permission.CAMERA,
				Manifest.permission.READ_EXTERNAL_STORAGE,
				Manifest.permission.WRITE_EXTERNAL_STORAGE
		).subscribe(new PermissionResultListener(this));
	}

	private void loadIssueDetail() {
		// Defaults to 0 when the extra is absent, which means a new issue.
		issueId = getIntent().getIntExtra("evbeBexId",0);
		// -1 (sent by the home and chat screens) asks for a new issue too, which is published as 0.
		if (issueId == -1) {
			issueId = 0;
		}
		// Only an existing issue triggers a detail fetch, and its result arrives in
		// onDetailLoaded.
		if (issueId != 0 && issueId != -1) {
			issuePresenter.getIssueDetail(this, true, String.valueOf(issueId));
		}
	}

	private void openDatePicker() {
		// A fresh dialog is built on every open, replacing any earlier one held in datePopup.
		datePopup = new DateRangeDialog(this,this,R.layout.layout_date, -1, -2);
		showDatePopup();
	}

	private void initSelectedList() {
		selectedUris = new ArrayList<>();
	}

	private void bindClickListeners() {
		backLayout.setOnClickListener(this);
		dateLayout.setOnClickListener(this);
		timeLayout.setOnClickListener(this);
		addressLayout.setOnClickListener(this);
		issueButton.setOnClickListener(this);
		picImage.setOnClickListener(this);
	}

	private void initPermissionRequester() {
		permissionRequester = new RxPermissions(this);
	}

	private void initPresenter() {
		issuePresenter = new IssueController(this);
	}

	private void openTimePicker() {
		// A fresh dialog is built on every open, replacing any earlier one held in timePopup.
		timePopup = new TimeRangeDialog(this,this,
				R.layout.layout_time, -1, -2);
		showTimePopupWindow();
	}

	private void bindViews() {
		lanmeTecLayout = findViewById(
				R.id.fl_tenant_issue);
		backLayout = findViewById(R.id.fl_back);
		dateLayout = findViewById(R.id.fl_date);
		dateText = findViewById(R.id.tv_date);
		timeLayout = findViewById(R.id.fl_time);
		timeText = findViewById(R.id.tv_time);
		moneyEdit = findViewById(R.id.et_money);
		addressLayout = findViewById(R.id.fl_address);
		addressText = findViewById(R.id.tv_address);
		plateEdit = findViewById(R.id.et_plate);
		tipEdit = findViewById(R.id.et_tip);
		issueButton = findViewById(R.id.btn_issue);
		picImage = findViewById(R.id.iv_pic);
		nameEdit = findViewById(R.id.et_name);
		contactEdit = findViewById(R.id.et_contact);
	}

	/**
	 * Shows the popup centred over the root layout and dims the window behind it to 0.3 alpha;
	 * this method does not restore the alpha.
	 */
	private void showDatePopup() {
		PopupWindow pw = datePopup.getPopupWindow();
		pw.setAnimationStyle(R.style.animTranslate);
		pw.showAtLocation(lanmeTecLayout, Gravity.CENTER, 0, 0);
		WindowManager.LayoutParams params = getWindow().getAttributes();
		params.alpha = 0.3f;
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		getWindow().setAttributes(params);
	}

	/**
	 * Same presentation as showDatePopup, used for the time range popup.
	 */
	private void showTimePopupWindow() {
		PopupWindow tpw = timePopup
				.getPopupWindow();
		tpw.setAnimationStyle(R.style.animTranslate);
		tpw.showAtLocation(lanmeTecLayout, Gravity.CENTER, 0, 0);
		WindowManager.LayoutParams params = getWindow().getAttributes();
		params.alpha = 0.3f;
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		getWindow().setAttributes(params);
	}

	/**
	 * Static entry point to the private picker, so code holding this activity can open it.
	 */
	public static void openPicker(EvbeBexActivity
			                              publishActivity) {
		publishActivity.openPicker();
	}

	/**
	 * Allows one image, with camera capture stored through the app's FileProvider authority; the
	 * result returns to onActivityResult under 4234.
	 */
	private void openPicker() {
		Matisse.from(this)
				.choose(MimeType.ofImage())
				.countable(true)
				.maxSelectable(1)
				.capture(true)
				.captureStrategy(new CaptureStrategy(true, "com.galdedor.android.fileprovider"))
				.restrictOrientation(-1)
				.thumbnailScale(0.85f)
				.imageEngine(new PickerImageLoader())
				.forResult(4234);
	}

	/**
	 * These static accessors and setters let code outside this class read the presenter, views and
	 * popups and write the chosen ranges back.
	 */
	public static IssueController getIssuePresenter(EvbeBexActivity
			                                                     publishActivity) {
		return publishActivity.issuePresenter;
	}

	public static TextView getDateText(EvbeBexActivity
			                                   publishActivity) {
		return publishActivity.dateText;
	}

	public static TextView getTimeText(EvbeBexActivity
			                                   publishActivity) {
		return publishActivity.timeText;
	}

	/**
	 * Each setter stores its value in the given activity and returns that same value.
	 */
	public static String setStartDate(EvbeBexActivity
			                                  publishActivity, String startDate) {
		publishActivity.startDate = startDate;
		return startDate;
	}

	public static String setStartTime(EvbeBexActivity
			                                  publishActivity, String startTime) {
		publishActivity.startTime = startTime;
		return startTime;
	}

	public static String setEndDate(EvbeBexActivity
			                                publishActivity, String endDate) {
		publishActivity.endDate = endDate;
		return endDate;
	}

	public static String setEndTime(EvbeBexActivity
			                                publishActivity, String endTime) {
		publishActivity.endTime = endTime;
		return endTime;
	}

	public static BasePopup getDatePopup(EvbeBexActivity
			                                     publishActivity) {
		return publishActivity.datePopup;
	}

	public static BasePopup getTimePopup(EvbeBexActivity
			                                     publishActivity) {
		return publishActivity.timePopup;
	}

	// Resolves a file path for the uri, falling back to the public and then the app's pictures directory.
	public static String getPathFromUri(Context context, Uri uri){
		// A null uri yields null.
		if (uri == null) {
			return null;
		}

		String path = null;
		String scheme = uri.getScheme();
		// With no scheme, or with the file scheme, the uri's own path is taken as the file path.
		if (scheme == null) {
			path = uri.getPath();
		} else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
			path = uri.getPath();
		} else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
			// For content URIs, the MediaStore DATA column is read from the first row; a missing
			// cursor, row or column leaves path null.
			Cursor cursor = context.getContentResolver().query(uri,
					new String[] { MediaStore.Images.ImageColumns.DATA },
					null, null, null);
			if (cursor != null) {
				if (cursor.moveToFirst()) {
					int columnIndex = cursor.getColumnIndex(MediaStore
							.Images.ImageColumns.DATA);
					if (columnIndex > -1) {
						path = cursor.getString(columnIndex);
					}
				}
				cursor.close();
			}
		}
		if (TextUtils.isEmpty(path)) {
			String uriString = uri.toString();
			String imageName = uriString.substring(uriString.lastIndexOf
					("/"));
			File picapture = Environment.getExternalStoragePublicDirectory
					(Environment.DIRECTORY_PICTURES);
			File picPrivate = new File(picapture, imageName);
			if (picPrivate.exists()) {
				path = picPrivate.getAbsolutePath();
			} else


			{
				// Otherwise the matching path inside the app's own Pictures directory is returned
				// without checking that the file exists.
				File privatePictureDir = context.getExternalFilesDir
						(Environment.DIRECTORY_PICTURES);
				File picture = new File(privatePictureDir, imageName);
				path = picture.getAbsolutePath();
			}
		}
		return path;
	}

}
