/*
 * Shows a person's profile in a fragment: avatar, name, gender, contact fields, group and job,
 * level, a masked bank account and ID number, and a switch that hides the mobile number. The views
 * are bound in initView, filled from personMessageEntity in initiData and wired in initListenes,
 * so the other two depend on the views initView sets. Taps on the contact, bank and ID fields open
 * editor activities with request codes, and onActivityResult writes the returned values into both
 * the entity and the views. A new avatar image is downsampled to 200x200, shown here and in the
 * host's left-menu head, packed into an UploadImgEntity and sent through NetAPI. The hide switch
 * sends its state through NetAPI as well.
 */
package com.welmelin.telmevel.ui.userinfo.fragment;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseTitleMenuFragment;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.entity.AttachmentsEntity;
import com.welmelin.telmevel.entity.PersonMessageEntity;
import com.welmelin.telmevel.entity.UploadImgEntity;
import com.welmelin.telmevel.ui.MainActivity;
import com.welmelin.telmevel.uitle.ImagUtile;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.TostUtil;
import com.welmelin.telmevel.utils.LogUtil;
import com.welmelin.telmevel.widget.CircleImageView;
import com.welmelin.telmevel.widget.PhotoPoP;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

public class UserInfoFragment extends BaseTitleMenuFragment implements
		CompoundButton.OnCheckedChangeListener {

	PersonMessageEntity.BankAccountInfoEntity Entity;
	private CircleImageView headurl;
	private TextView name;
	private TextView sex;
	private TextView telphone;
	private TextView email;
	private TextView zhiwei;
	private TextView level;
	private TextView kaihuhang;
	private TextView bankid;
	private TextView idtype;
	private TextView id;
	private PhotoPoP photoPoP;
	private SwitchCompat hide;
	private TextView settelcode;
	private TextView setemail;

	private final int REQUEST_CAMARPHOTO = 1;
	private final int REQUEST_LOCALPHOTO = 2;
	File imageFile = new File("/sdcard/telmeVel");
	/**
	 * Holds the raw bytes read from the picked image's Uri in the 292 result case. If reading
	 * fails, it keeps whatever it held before, or null.
	 */
	private byte[] mContent;
	private File Imafile;
	/**
	 * Holds the most recent avatar image picked in onActivityResult and is null until then.
	 * getHeadString serializes it for the upload.
	 */
	UploadImgEntity uploadentity;

	/**
	 * Request codes for the four editor activities. onActivityResult switches on requestCode
	 * alone, so these values (81 to 84) must stay distinct from each other and from the 291 and
	 * 292 cases.
	 */
	private final int PHONE = 0x51;
	private final int EMAIL = 0x52;
	private final int BANK = 0x53;
	private final int ID = 0x54;
	/**
	 * Mobile-hide flag: 1 means the switch is on and 0 means off. initiData loads it from the
	 * entity, onCheckedChanged sets it from the switch, and isHide sends it.
	 */
	int phonehide;

	public UserInfoFragment() {
	}

	/**
	 * Shared state read by initiData, by every click case and by onActivityResult. It is null
	 * after the no-argument constructor until initiData reads it back from the arguments.
	 */
	PersonMessageEntity personMessageEntity;

	/**
	 * The context argument is not kept. The entity passed here is what every view and click
	 * handler reads. It also goes into the arguments, from which a fragment that the system
	 * recreates with the no-argument constructor reads it back.
	 */
	public UserInfoFragment(Context context,
			PersonMessageEntity personMessageEntity) {
		this.personMessageEntity = personMessageEntity;
		Bundle args = new Bundle();
		args.putParcelable("personMessageEntity", personMessageEntity);
		setArguments(args);
	}

	@Override
	protected void initView() {
		// Must run before any findViewByID call below, because those calls look up views inside
		// this layout.
		mysetContentView(R.layout.fragment_userinfo);
		titlebar.setLeftViewClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Checks the host type before the cast, so the fragment does nothing instead of
				// crashing when another activity hosts it.
				if (getActivity() != null
						&& getActivity() instanceof MainActivity) {
					((MainActivity) getActivity()).showMenu();
				}
			}
		});
		headurl = (CircleImageView) findViewByID(R.id.img_headurl);
		name = (TextView) findViewByID(R.id.tv_person_name);
		sex = (TextView) findViewByID(R.id.tv_person_sex);
		telphone = (TextView) findViewByID(R.id.tv_person_telphone);
		settelcode = (TextView) findViewByID(R.id.tv_set_telcode);
		email = (TextView) findViewByID(R.id.tv_person_email);
		setemail = (TextView) findViewByID(R.id.tv_set_email);
		zhiwei = (TextView) findViewByID(R.id.tv_person_zhiwei);
		level = (TextView) findViewByID(R.id.tv_person_level);
		kaihuhang = (TextView) findViewByID(R.id.tv_person_kaihuhang);
		bankid = (TextView) findViewByID(R.id.tv_person_bankid);
		idtype = (TextView) findViewByID(R.id.tv_person_idtype);
		id = (TextView) findViewByID(R.id.tv_person_id);
		hide = (SwitchCompat) findViewByID(R.id.sc_hide);

	}

	@Override
	protected void initiData() {
		// Restores the entity when the fragment was recreated through the no-argument constructor
		// and only the arguments survived.
		if (personMessageEntity == null && getArguments() != null) {
			personMessageEntity = getArguments().getParcelable("personMessageEntity");
		}

		if (personMessageEntity != null) {
			if (StringUtil.isBlank(personMessageEntity.getPhotoGraph())) {
				headurl.setImageResource(R.mipmap.headhumlr);
			} else {
				// photoGraph holds JSON for an AttachmentsEntity, and its filepath is used as the
				// image URL. If filepath is null, no load starts and the view keeps its current
				// image.
				AttachmentsEntity attentity = new Gson()
						.fromJson(personMessageEntity.getPhotoGraph(),
								AttachmentsEntity.class);

				if (attentity != null) {
					if (attentity.getFilepath() != null) {
						String imageUrl = attentity.getFilepath();
						// Shows the default head image while loading and on failure, and caches in
						// memory and on disk. RGB_565 stores 2 bytes per pixel instead of 4 for
						// ARGB_8888.
						DisplayImageOptions options = new DisplayImageOptions.Builder()
								.showImageOnLoading(R.mipmap.headhumlr)
								.showImageOnFail(R.mipmap.headhumlr)
								.cacheInMemory(true).cacheOnDisk(true)
								.bitmapConfig(Bitmap.Config.RGB_565).build();
						ImageLoader.getInstance().displayImage(imageUrl,
								headurl, options);
					}

				}

			}

			if (StringUtil.isBlank(personMessageEntity.getUserDspName())) {
				name.setText("");
			} else {
				name.setText(personMessageEntity.getUserDspName());
			}

			// Only 0 selects the first label; every other value, including unexpected codes,
			// selects the second.
			if (personMessageEntity.getGender() == 0) {
				sex.setText("男");
			} else {
				sex.setText("女");
			}

			if (StringUtil.isBlank(personMessageEntity.getMobile())) {
				telphone.setText("");
			} else {
				telphone.setText(personMessageEntity.getMobile());
			}
			// A verified flag of 1 picks one label and any other value picks the other. The email
			// flag below follows the same rule.
			if (personMessageEntity.getIsMobileVerified() == 1) {
				settelcode.setText("设置");
			} else {
				settelcode.setText("验证");
			}
			if (StringUtil.isBlank(personMessageEntity.getEmail())) {
				email.setText("");
			} else {
				email.setText(personMessageEntity.getEmail());
			}
			if (personMessageEntity.getIsEmailVerified() == 1) {
				setemail.setText("设置");
			} else {
				setemail.setText("验证");
			}

			// Only the first group is shown, as name and job code joined by a slash. For example,
			// group "Sales" with code "M2" shows "Sales/M2".
			if (personMessageEntity.getUserGroup() == null
					|| personMessageEntity.getUserGroup().size() == 0) {
				zhiwei.setText("");
			} else {
				zhiwei.setText(personMessageEntity.getUserGroup().get(0)
						.getGroupName()
						+ "/"
						+ personMessageEntity.getUserGroup().get(0)
								.getJobTitleCode());
			}

			if (StringUtil.isBlank(personMessageEntity.getUserLevel())) {
				level.setText("");
			} else {
				level.setText(personMessageEntity.getUserLevel());
			}

			// Without bank info, the label has no bank name in parentheses and the account line is
			// blank.
			if (personMessageEntity.getBankAccountInfo() == null) {
				kaihuhang.setText("银行卡号");
				bankid.setText("");
			} else {
				kaihuhang.setText("银行卡号" + "("
						+ personMessageEntity.getBankAccountInfo().getBankName()
						+ ")");
				String str = personMessageEntity.getBankAccountInfo()
						.getBankAccount();
				if (str != null) {
					// Keeps the first 6 and last 4 characters and shows "***" between them. For a
					// 16-digit account, 6 digits are dropped. An account of 10 characters or fewer
					// shows in full.
					String s = str.length() > 10 ? str.substring(0, 6) + "***"
							+ str.substring(str.length() - 4) : str;
					bankid.setText(s);
				}

			}

			// Always shows this fixed ID type here, whatever credentialType the entity holds. Only
			// the ID result case replaces it with the returned type.
			idtype.setText("证件号(身份证)");

			if (StringUtil.isBlank(personMessageEntity.getIdentityCardId())) {
				id.setText("");
			} else {
				String str = personMessageEntity.getIdentityCardId();
				if (str != null) {
					// Same 6-first/4-last masking as the bank account, so it has the same length
					// rule: an ID of 10 characters or fewer shows in full.
					String s = str.length() > 10 ? str.substring(0, 6) + "***"
							+ str.substring(str.length() - 4) : str;
					id.setText(s);
				}
			}
			// If the change listener is already registered when this runs and the state changes,
			// onCheckedChanged fires and sends the value through isHide.
			phonehide = personMessageEntity.getIsMobileHide();
			hide.setChecked(phonehide==1);
		}

	}

	@Override
	protected void initListenes() {
		// The fragment is the click listener for these five views, and onClick dispatches on the
		// view id.
		headurl.setOnClickListener(this);
		settelcode.setOnClickListener(this);
		setemail.setOnClickListener(this);
		bankid.setOnClickListener(this);
		id.setOnClickListener(this);
		hide.setOnCheckedChangeListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.img_headurl:
			startAlphAnimotion();
			// The popup is built on the first tap and reused afterwards. Both of its buttons only
			// dismiss it, and dismissing restores the window alpha.
			if (photoPoP == null) {

				photoPoP = new PhotoPoP(getActivity());
				photoPoP.setOnCameraClick(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						photoPoP.dismiss();
					}
				});
				photoPoP.setOnlocalClick(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						photoPoP.dismiss();
					}
				});

				photoPoP.setOnDismissListener(new PopupWindow.OnDismissListener() {

					@Override
					public void onDismiss() {
						endAlphAnimotion();
					}
				});

			}
			// Shown at the bottom of the fragment's root view with the popup's own height as the y
			// offset, after startAlphAnimotion has dimmed the window.
			photoPoP.showAtLocation(getView(), Gravity.BOTTOM, 0,
					photoPoP.getHeight());
			break;
		case R.id.tv_set_telcode:
			// Each editor launch is skipped when the entity is null. The bundle key matches the
			// request being made.
			if (personMessageEntity != null) {
				Bundle bundle = new Bundle();
				bundle.putParcelable("PHONE", personMessageEntity);
				startActivityForResult(SetPhoneActivity.class, bundle, PHONE);
			}
			break;
		case R.id.tv_set_email:
			if (personMessageEntity != null) {
				Bundle bundle = new Bundle();
				bundle.putParcelable("EMAIL", personMessageEntity);
				startActivityForResult(SetEmailActivity.class, bundle, EMAIL);
			}
			break;
		case R.id.tv_person_bankid:
			if (personMessageEntity != null) {
				Bundle bundle = new Bundle();
				// Only the bank sub-entity is passed, and it may be null for a user without bank
				// info.
				bundle.putParcelable("BANK",
						personMessageEntity.getBankAccountInfo());
				startActivityForResult(BankMessageActivity.class, bundle, BANK);
			}
			break;
		case R.id.tv_person_id:
			if (personMessageEntity != null) {
				Bundle bundle = new Bundle();
				bundle.putParcelable("ID", personMessageEntity);
				startActivityForResult(IDMessageActivity.class, bundle, ID);
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Dims the whole activity window to alpha 0.7 while the popup is up, and endAlphAnimotion sets
	 * it back to 1. Both need the fragment to be attached, because they call getActivity().
	 */
	public void startAlphAnimotion() {
		WindowManager.LayoutParams ll = getActivity().getWindow()
				.getAttributes();
		ll.alpha = 0.7f;
		getActivity().getWindow().setAttributes(ll);
	}

	public void endAlphAnimotion() {
		WindowManager.LayoutParams ll = getActivity().getWindow()
				.getAttributes();
		ll.alpha = 1f;
		getActivity().getWindow().setAttributes(ll);
	}

	/**
	 * Returns "" when no image has been picked or when checkImgType rejects its extension.
	 * Otherwise it returns the entity serialized as JSON. For example, a ".jpg" pick that
	 * checkImgType accepts yields the JSON string.
	 */
	public String getHeadString() {
		if (uploadentity == null || uploadentity.toString().equals("")) {
			return "";
		}
		if (!ImagUtile.getImagUtile().checkImgType(
				uploadentity.getExtensionname())) {
			return "";
		}
		return new Gson().toJson(uploadentity,
				new TypeToken<UploadImgEntity>() {
				}.getType());
	}

	/**
	 * Builds the JSON through getHeadString and sends it to NetAPI.getUpdateHeadhuml with the tag
	 * "TELMEVEL". A successful response is only logged.
	 */
	public void getHeadurl() {
		if (getHeadString() == null) {
			return;
		}
		NetAPI.getUpdateHeadhuml(getHeadString(),
				new OkHttpHelper.DefaultCallBack() {

					@Override
					public void start() {
					}

					@Override
					public void onSuccess(String result) {
						LogUtil.E("图片返回", result);
					}

					@Override
					public void onErro(String request, Exception e) {
					}

					@Override
					public void complite() {
					}
				}, "TELMEVEL");
	}

	/**
	 * Sends the current phonehide value. The callbacks take no action, so the switch keeps its new
	 * state whatever the response.
	 */
	public void isHide() {
		NetAPI.getHidePhone(phonehide, new OkHttpHelper.DefaultCallBack() {

			@Override
			public void start() {
			}

			@Override
			public void onSuccess(String result) {
			}

			@Override
			public void onErro(String request, Exception e) {
			}

			@Override
			public void complite() {
			}
		}, "TELMEVEL");
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The resolver is fetched up front and is used only by the 292 case to open the picked
		// Uri.
		ContentResolver resolver = getActivity().getContentResolver();
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case PHONE:
			// Each editor case acts whenever an intent comes back, without checking resultCode. It
			// updates the entity as well as the view, so a later launch passes the edited values
			// on.
			if (data != null) {
				Bundle b = data.getExtras();
				String phone = b.getString("account");
				personMessageEntity.setMobile(phone);
				telphone.setText(phone);
			}

			break;

		case EMAIL:
			if (data != null) {
				Bundle b = data.getExtras();
				String email = b.getString("account");
				personMessageEntity.setEmail(email);
				this.email.setText(email);
			}
			break;

		case BANK:
			if (data != null) {
				Bundle b = data.getExtras();
				String bankaccount = b.getString("bankAccount");
				String bankname = b.getString("bankName");
				// The account holder name goes into the entity but is not displayed.
				String account = b.getString("accountName");
				// initiData allows the bank info to be null, so a user without one gets it here.
				if (personMessageEntity.getBankAccountInfo() == null) {
					personMessageEntity.setBankAccountInfo(new PersonMessageEntity.BankAccountInfoEntity());
				}
				personMessageEntity.getBankAccountInfo().setBankAccount(
						bankaccount);
				personMessageEntity.getBankAccountInfo().setBankName(bankname);
				personMessageEntity.getBankAccountInfo().setAccountName(account);
				kaihuhang.setText("银行卡号" + "(" + bankname + ")");
				if (bankaccount != null) {
					// Applies the same 6-first/4-last masking as initiData, so a returned account
					// of 10 characters or fewer shows in full.
					String s = bankaccount.length() > 10 ? bankaccount.substring(0, 6) + "***"
							+ bankaccount.substring(bankaccount.length() - 4) : bankaccount;
					bankid.setText(s);
				}
			}
			break;
		case ID:
			if (data != null) {
				Bundle b = data.getExtras();
				String credentialType = b.getString("credentialType");
				String identityCardId = b.getString("identityCardId");
				personMessageEntity.setCredentialType(credentialType);
				personMessageEntity.setIdentityCardId(identityCardId);
				// Replaces the fixed ID type label from initiData with the type the editor
				// returned.
				idtype.setText("证件号(" + credentialType + ")");
				if (identityCardId != null) {
					String s = identityCardId.length() > 10 ? identityCardId.substring(0, 6) + "***"
							+ identityCardId.substring(identityCardId.length() - 4) : identityCardId;
					id.setText(s);
				}
			}
			break;
		/**
		 * 拍照
		 */
		case 291:
			if (data != null) {
				if (data.getExtras() == null) {
					return;
				}
				// This case reads a Bitmap from the "data" extra. It is saved under a name made of
				// a 14-digit timestamp to the second, so two saves within the same second get the
				// same name.
				Bitmap bmap = (Bitmap) data.getExtras().get("data");

				SimpleDateFormat format = new SimpleDateFormat(
						"yyyyMMddHHmmss");

				Date date = new Date();
				String str = format.format(date);
				try {
					// After a successful save, the image is read back from ImagUtile.ACCOUNT_DIR +
					// "cache/" + name and downsampled toward 200x200 before display and upload.
					boolean flag = ImagUtile.getImagUtile().savePhoto(bmap,
							str + ".jpg");
					if (flag) {
						Bitmap zipbmap = ImagUtile
								.getImagUtile()
								.decodeSampledBitmapFromResource(
										ImagUtile.ACCOUNT_DIR + "cache/"
												+ str + ".jpg", 200, 200);
						if (bmap != null) {
							headurl.setVisibility(View.VISIBLE);
							headurl.setImageBitmap(zipbmap);
							// Updates both this fragment's avatar and the left-menu head in the
							// host. The cast requires the host to be MainActivity.
							MainActivity mainActivity = ((MainActivity) getActivity());
							CircleImageView circleImageView = ((CircleImageView) mainActivity
									.findViewById(R.id.ci_left_menu_head));
							circleImageView.setImageBitmap(zipbmap);
						}

						// The upload is built from the downsampled bitmap, whose bytes pass
						// through ImagUtile.binary with 2, and getHeadurl sends it right away.
						uploadentity = new UploadImgEntity();
						uploadentity.setDisplayname(str + ".jpg");
						uploadentity.setExtensionname(".jpg");
						uploadentity.setImage(ImagUtile.binary(
								ImagUtile.getImagUtile().getBitmapByte(
										zipbmap), 2));
						getHeadurl();

					} else {
						// When the save fails, a toast is shown and nothing is displayed or
						// uploaded.
						TostUtil.show("保存失败");
					}

				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			break;
		/**
		 * 相册
		 */
		case 292:
			if (data != null) {
				ImagUtile imagUtile = ImagUtile.getImagUtile();
				// This case takes a content Uri from the result intent. The Uri is read into
				// mContent, then resolved to a file path for the name, extension and decoding.
				Uri uri = data.getData();
				if (uri != null) {
					try {
						mContent = readStream(resolver
								.openInputStream(Uri.parse(uri
										.toString())));

					} catch (FileNotFoundException e) {
						e.printStackTrace();
					} catch (Exception e) {
						e.printStackTrace();
					}
					ImagUtile.getPicFromBytes(mContent, null);

					String path = ImagUtile.getImagePath(getActivity(), uri);

					String filename = ImagUtile.getfileName(path);

					String filetype = "";
					if (filename != null && !filename.equals("")) {
						// The extension stays "" when no file name could be derived. getHeadString
						// then passes that empty extension to checkImgType.
						filetype = imagUtile.getfileNametype(filename);
						LogUtil.E("读取得到的后缀名名", filetype);
					}

					// Decodes from the resolved file path, not from mContent, and downsamples
					// toward 200x200. The views are updated only if decoding returns a bitmap.
					Bitmap zipbmap = ImagUtile.getImagUtile()
							.decodeSampledBitmapFromResource(path, 200, 200);
					if (zipbmap != null) {
						headurl.setVisibility(View.VISIBLE);
						headurl.setImageBitmap(zipbmap);
						MainActivity mainActivity = ((MainActivity) getActivity());
						CircleImageView circleImageView = ((CircleImageView) mainActivity
								.findViewById(R.id.ci_left_menu_head));
						circleImageView.setImageBitmap(zipbmap);

					}

					// The upload entity takes the picked file's own name and extension, unlike the
					// 291 case, which always uses ".jpg".
					uploadentity = new UploadImgEntity();
					uploadentity.setDisplayname(filename);
					uploadentity.setExtensionname(filetype);
					uploadentity.setImage(ImagUtile.binary(
							imagUtile.getBitmapByte(zipbmap), 2));
					getHeadurl();
				}
			}
			break;

		}
	}

	/**
	 * Copies the stream in 1024-byte chunks until read returns -1, then closes both streams. For
	 * example, a 2500-byte stream is read as 1024, 1024 and 452 bytes.
	 */
	public static byte[] readStream(InputStream inStream) throws Exception {
		byte[] buffer = new byte[1024];
		int len = -1;
		ByteArrayOutputStream outStream = new ByteArrayOutputStream();
		while ((len = inStream.read(buffer)) != -1) {
			outStream.write(buffer, 0, len);
		}
		byte[] data = outStream.toByteArray();
		outStream.close();
		inStream.close();
		return data;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Reacts only to the hide switch. A checked switch maps to 1 and an unchecked one to 0,
		// and the value is sent at once.
		if (buttonView == hide) {
			phonehide = isChecked ? 1 : 0;
			isHide();
		}
	}
}
