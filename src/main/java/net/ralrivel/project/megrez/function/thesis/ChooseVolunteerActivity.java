/*
 * Runs the thesis volunteer-choice screen: it loads the titles a user may choose from, lets them
 * pick volunteers and submits the picks. initViews sends one of two list requests, chosen by the
 * modify flag from the Intent, and handler turns each reply into two linked lists. The title list
 * is built in paperAdapter, and the chosen volunteers go to volunteerAdapter or, in
 * first-volunteer-only tenants, to firstVolunteerText and firstVolunteerEntity. A tap or a swipe
 * moves an entry from one side to the other, and a drag reorders it. On commit the picks are
 * checked, serialized to JSON and posted, and a success reply opens ThesisActivity.
 */
package net.ralrivel.project.megrez.function.thesis;

import android.content.DialogInterface;
import android.content.DialogInterface.OnKeyListener;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.RecyclerView.ViewHolder;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.ralrivel.project.megrez.R;
import net.ralrivel.project.megrez.base.SubFragmentActivity;
import net.ralrivel.project.megrez.config.TenantConfig;
import net.ralrivel.project.megrez.config.TenantLoader;
import net.ralrivel.project.megrez.entity.CommitEntity;
import net.ralrivel.project.megrez.entity.ThesisListEntity;
import net.ralrivel.project.megrez.entity.ThesisUserEntity;
import net.ralrivel.project.megrez.function.common.HttpRequest;
import net.ralrivel.project.megrez.function.thesis.adapter.PaperAdapter;
import net.ralrivel.project.megrez.function.thesis.adapter.PaperAdapter.OnPaperClickListener;
import net.ralrivel.project.megrez.function.thesis.adapter.VolunteerAdapter;
import net.ralrivel.project.megrez.global.ApiMethods;
import net.ralrivel.project.megrez.global.AppConstants;
import net.ralrivel.project.megrez.global.SessionManager;
import net.ralrivel.project.megrez.utils.ToastUtil;
import net.ralrivel.project.megrez.widget.dialog.LoadingDialog;
import net.ralrivel.project.megrezlib.utils.JsonUtils;
import net.ralrivel.project.megrezlib.util.StringUtils2;

/**
 * 选志愿
 */
public class ChooseVolunteerActivity extends SubFragmentActivity {
	private RecyclerView paperRecyclerView, volunteerRecyclerView;
	private PaperAdapter paperAdapter;
	private VolunteerAdapter volunteerAdapter;
	private EditText volunteerEditText;
	private Button commitButton;
	private LoadingDialog loadingDialog;
	/**
	 * Read from the "modify_application" Intent extra in onCreate before initViews runs. It picks
	 * which list request is sent, and it picks whether the empty-slot checks run in
	 * commitVolunteers or in checkModifyVolunteers.
	 */
	private boolean modifyApplication = false;// 是否修改申请

	private TextView firstVolunteerText;// 第一志愿
	private ImageView firstVolunteerDeleteIcon;// 第一志愿 删除
	/**
	 * Holds the id and name of the current first choice in first-only mode. It is put back into
	 * the title list when it is replaced or deleted, and commitVolunteers submits it as the only
	 * entry.
	 */
	private ThesisUserEntity firstVolunteerEntity;// 底层定义的第一志愿

	private LinearLayout contentLayout;
	private LinearLayout volunteerWriteLayout;
	/**
	 * Static, so one ToastUtil instance is created lazily and reused by every instance of this
	 * activity.
	 */
	private static ToastUtil toast;

	private TenantConfig tenantConfig;
	// 修改申请对话框
	private AlertDialog modifyDialog;
	private View dialogView;

	/**
	 * Every message first dismisses the loading dialog. arg1 is the request code passed to
	 * HttpRequest.request, and a nonzero arg2 means failure with msg.obj holding the text to show.
	 */
	private Handler handler = new Handler() {
		@SuppressWarnings("unchecked")
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// Each request first assigns loadingDialog and shows it, so the reply always dismisses
			// a dialog that exists.
			loadingDialog.dismiss();
			switch (msg.arg1) {
			case 589957:// 提交志愿
				if (msg.arg2 != 0) {
					String string = (String) msg.obj;
					Toast.makeText(ChooseVolunteerActivity.this, string, Toast.LENGTH_SHORT).show();
				} else {
					// Only a reply with no error leaves the screen. finish() takes this activity
					// off the back stack, so Back from ThesisActivity does not come back here.
					Intent intent = new Intent(ChooseVolunteerActivity.this, ThesisActivity.class);
					startActivity(intent);
					finish();
				}
				break;
			case 589956:// 可选论文题目列表
				if (msg.arg2 != 0) {
					String string = (String) msg.obj;
					Toast.makeText(ChooseVolunteerActivity.this, string, Toast.LENGTH_SHORT).show();
				} else {
					ThesisListEntity entity = (ThesisListEntity) msg.obj;
					if (entity.getPaperList() != null) {
						// Layout managers and decorations are set before the adapters are attached
						// just below.
						initRecyclerViews();
						// 可选论文题目 适配器
						paperAdapter = new PaperAdapter(entity.getPaperList());
						paperAdapter.setOnPaperClickListener(new OnPaperClickListener() {

							@Override
							public void onPaperClick(int position) {
								// 选了3个志愿 不处理点击事件
								if (volunteerAdapter != null && volunteerAdapter.isFull()) {
									Toast.makeText(ChooseVolunteerActivity.this, "最多选择3个志愿！", Toast.LENGTH_SHORT).show();
								} else {
									ThesisUserEntity thesisUserEntity = paperAdapter.getList().get(position);
									// In first-only mode a pick replaces the single first choice,
									// so the old choice is returned to the title list first. If
									// firstVolunteerText is empty there is nothing to return.
									if (tenantConfig.isFirstVolunteerOnly()) {// 只有第一志愿
										// 重新添加
										if (StringUtils2.isNotEmpty(firstVolunteerText.getText().toString())) {// 当前第一志愿已选了
											paperAdapter.addItem(firstVolunteerEntity);
										}
										firstVolunteerText.setText(thesisUserEntity.getName());
										firstVolunteerDeleteIcon.setVisibility(View.VISIBLE);
										// 重新赋值 底层定义的的第一志愿
										firstVolunteerEntity = new ThesisUserEntity(thesisUserEntity.getId(),
												thesisUserEntity.getName());
									} else {
										// 已选志愿
										volunteerAdapter.addItem(thesisUserEntity);
									}
									// Runs in both branches, so a chosen title never stays in the
									// selectable list at the same time.
									paperAdapter.removeItem(thesisUserEntity.getId());
								}

							}
						});

						paperRecyclerView.setAdapter(paperAdapter);
						initPaperItemTouch();

						// 已选志愿
						volunteerAdapter = new VolunteerAdapter(null, ChooseVolunteerActivity.this);

						// 已选志愿点击 事件
						volunteerAdapter.setOnItemClickListener(new OnItemClickListener() {

							@Override
							public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
								ThesisUserEntity entity = volunteerAdapter.getList().get(position);
								String entityId = entity.getId();
								String entityName = entity.getName();
								// The title goes back to the selectable list only if removeItem
								// reports that the entry was actually cleared.
								boolean isRemove = volunteerAdapter.removeItem(entityId);
								if (isRemove) {
									// 恢复 可选论文
									paperAdapter.addItem(new ThesisUserEntity(entityId, entityName));
								}
							}
						});

						volunteerRecyclerView.setAdapter(volunteerAdapter);
						// Rows can be dragged up or down to reorder them and swiped right to clear
						// them.
						ItemTouchHelper.SimpleCallback simple = new ItemTouchHelper.SimpleCallback(ItemTouchHelper.DOWN | ItemTouchHelper.UP, ItemTouchHelper.RIGHT) {
							@Override
							public boolean onMove(RecyclerView recyclerView, ViewHolder viewHolder, ViewHolder target) {
								// 上下拖动时回调
								int fromPosition = viewHolder.getAdapterPosition();
								int toPosition = target.getAdapterPosition();
								// Moves the row by swapping neighbours, so every row in between
								// shifts by one. Dragging from 0 to 2 on [A,B,C] gives [B,A,C] and
								// then [B,C,A].
								if (fromPosition < toPosition) {
									if (volunteerAdapter.getList() != null) {
										for (int i = fromPosition; i < toPosition; i++) {// 先将item slip移动到指定的位置
											swapItems(volunteerAdapter.getList(), i, i + 1);
										}

									}
								} else {
									if (volunteerAdapter.getList() != null) {
										for (int i = fromPosition; i > toPosition; i--) {
											swapItems(volunteerAdapter.getList(), i, i - 1);
										}
									}
								}
								// notifyItemMoved animates the drag. The full refresh after it
								// rebinds each row so the order shown matches the list.
								volunteerAdapter.notifyItemMoved(fromPosition, toPosition);// 通知item已移动
								volunteerAdapter.notifyDataSetChanged();
								return true;
							}

							@Override
							public void onSwiped(ViewHolder viewHolder, int direction) {
								// 滑动时回调
								int adapterPosition = viewHolder.getAdapterPosition();
								// 与点击已选志愿相同：清空该志愿，题目回到可选列表
								ThesisUserEntity entity = volunteerAdapter.getList().get(adapterPosition);
								// The title comes back only when removal succeeds. Otherwise the
								// data set is refreshed so the swiped row is bound and drawn
								// again.
								if (volunteerAdapter.removeItem(entity.getId())) {
									paperAdapter.addItem(new ThesisUserEntity(entity.getId(), entity.getName()));
								} else {
									volunteerAdapter.notifyDataSetChanged();
								}

							}

							@Override
							public void onSelectedChanged(ViewHolder viewHolder, int actionState) {
								super.onSelectedChanged(viewHolder, actionState);
								Log.v("zxy", "onSelectedChanged");
							}

							@Override
							public void clearView(RecyclerView recyclerView, ViewHolder viewHolder) {
								super.clearView(recyclerView, viewHolder);
								// Swiping fades the row, so the alpha is reset here or a reused
								// view could stay partly transparent.
								viewHolder.itemView.setAlpha(1);
								Log.v("zxy", "clearView");
							}

							@Override
							public void onChildDraw(Canvas c, RecyclerView recyclerView, ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
								super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
								if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
									// The opacity falls linearly with the swipe distance. For a
									// 400 px wide row, a dX of 0 gives 1, a dX of 200 gives 0.5
									// and a dX of 400 gives 0.
									float alpha = 1 - Math.abs(dX) / viewHolder.itemView.getWidth(); // 这是透明度动画
									viewHolder.itemView.setAlpha(alpha);
									viewHolder.itemView.setTranslationX(dX);
								}

							}

						};
						new ItemTouchHelper(simple).attachToRecyclerView(volunteerRecyclerView);
					}

				}
				break;
			case 589959:// 修改申请 已选志愿
				if (msg.arg2 != 0) {
					String string = (String) msg.obj;
					Toast.makeText(ChooseVolunteerActivity.this, string, Toast.LENGTH_SHORT).show();
				} else {
					final ThesisListEntity thesisListEntity = (ThesisListEntity) msg.obj;
					// Nothing is built unless the reply has both a non-empty title list and a
					// non-empty list of earlier picks, so then neither adapter is created.
					if (thesisListEntity != null && thesisListEntity.getPaperList() != null && !thesisListEntity.getPaperList().isEmpty() && thesisListEntity.getUserPaperList() != null && !thesisListEntity.getUserPaperList().isEmpty()) {
						if (tenantConfig.isFirstVolunteerOnly()) {// 只要第一志愿
							List<ThesisUserEntity> userPaperList = thesisListEntity.getUserPaperList();
							// In first-only mode only the first earlier pick is used, and it
							// becomes the first choice that can be reset.
							ThesisUserEntity userThesisUserEntity = userPaperList.get(0);// 第一志愿(底层定义的 用来重置)
							firstVolunteerText.setText(userThesisUserEntity.getName());
							firstVolunteerDeleteIcon.setVisibility(View.VISIBLE);
							firstVolunteerEntity = new ThesisUserEntity(userThesisUserEntity.getId(), userThesisUserEntity.getName());
							// 已选的第一志愿不留在可选题目中（按名称匹配，同下）
							for (int i = 0; i < thesisListEntity.getPaperList().size(); i++) {
								// Matching uses the name, not the id, and only the first title
								// with that name is removed.
								if (thesisListEntity.getPaperList().get(i).getName().equals(userThesisUserEntity.getName())) {
									thesisListEntity.getPaperList().remove(i);
									break;
								}
							}

						} else {// 可以自定义志愿


							for (int i = 0; i < thesisListEntity.getUserPaperList().size(); i++) {
								// An earlier pick with id "0" is the user's own typed volunteer.
								// Its text is moved into the edit box and the entry is taken off
								// the chosen list.
								if (thesisListEntity.getUserPaperList().get(i).getId().equals("0")) {
									volunteerEditText.setText(thesisListEntity.getUserPaperList().get(i).getName());
									thesisListEntity.getUserPaperList().remove(i);
								}
							}

							List<ThesisUserEntity> paperList = thesisListEntity.getPaperList();
							// Drops every title whose name equals an earlier pick. i-- revisits
							// the index, because the next title has shifted into it. With titles
							// [A,B,C] and picks [B], B is removed at i=1, i goes back to 0, and
							// the loop then checks C at index 1.
							for (int i = 0; i < paperList.size(); i++) {
								List<ThesisUserEntity> userPaperList = thesisListEntity.getUserPaperList();

								for (int j = 0; j < thesisListEntity.getUserPaperList().size(); j++) {
									ThesisUserEntity userThesisUserEntity = userPaperList.get(j);
									ThesisUserEntity thesisUserEntity = paperList.get(i);
									if (thesisUserEntity.getName().equals(userThesisUserEntity.getName())) {
										thesisListEntity.getPaperList().remove(i);
										// 删除后下一项移到当前位置
										i--;
										break;
									}
								}
							}
						}

						// From here on this case repeats the 589956 wiring, except that the
						// volunteer adapter starts with the earlier picks instead of null.
						initRecyclerViews();
						// 可选论文题目 适配器
						paperAdapter = new PaperAdapter(thesisListEntity.getPaperList());
						paperAdapter.setOnPaperClickListener(new OnPaperClickListener() {

							@Override
							public void onPaperClick(int position) {
								// 选了3个志愿 不处理点击事件
								if (volunteerAdapter != null && volunteerAdapter.isFull()) {
									Toast.makeText(ChooseVolunteerActivity.this, "最多选择3个志愿！", Toast.LENGTH_SHORT).show();
								} else {
									ThesisUserEntity thesisUserEntity = paperAdapter.getList().get(position);
									if (tenantConfig.isFirstVolunteerOnly()) {// 只有第一志愿
										// 重新添加
										if (StringUtils2.isNotEmpty(firstVolunteerText.getText().toString())) {// 当前第一志愿已选了
											paperAdapter.addItem(firstVolunteerEntity);
										}
										firstVolunteerText.setText(thesisUserEntity.getName());
										firstVolunteerDeleteIcon.setVisibility(View.VISIBLE);
										// 重新赋值 底层定义的的第一志愿
										firstVolunteerEntity = new ThesisUserEntity(thesisUserEntity.getId(), thesisUserEntity.getName());

									} else {
										// 已选志愿
										volunteerAdapter.addItem(thesisUserEntity);
									}
									paperAdapter.removeItem(thesisUserEntity.getId());
								}

							}
						});

						paperRecyclerView.setAdapter(paperAdapter);
						initPaperItemTouch();

						// 已选志愿
						volunteerAdapter = new VolunteerAdapter(thesisListEntity.getUserPaperList(), ChooseVolunteerActivity.this);

						// 已选志愿点击 事件
						volunteerAdapter.setOnItemClickListener(new OnItemClickListener() {

							@Override
							public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
								ThesisUserEntity entity = volunteerAdapter.getList().get(position);
								String entityId = entity.getId();
								String entityName = entity.getName();
								boolean isRemove = volunteerAdapter.removeItem(entityId);
								if (isRemove) {
									// 恢复 可选论文
									paperAdapter.addItem(new ThesisUserEntity(entityId, entityName));
								}
							}
						});

						volunteerRecyclerView.setAdapter(volunteerAdapter);
						// Same gestures as in the list-reply case, but the drag swaps entries in
						// the reply's user list, the list passed to VolunteerAdapter's
						// constructor.
						ItemTouchHelper.SimpleCallback simple = new ItemTouchHelper.SimpleCallback(ItemTouchHelper.DOWN | ItemTouchHelper.UP, ItemTouchHelper.RIGHT) {
							@Override
							public boolean onMove(RecyclerView recyclerView, ViewHolder viewHolder, ViewHolder target) {
								// 上下拖动时回调
								int fromPosition = viewHolder.getAdapterPosition();
								int toPosition = target.getAdapterPosition();
								if (fromPosition < toPosition) {
									for (int i = fromPosition; i < toPosition; i++) {// 先将item slip移动到指定的位置
										swapItems(thesisListEntity.getUserPaperList(), i, i + 1);
									}

								} else {
									for (int i = fromPosition; i > toPosition; i--) {
										swapItems(thesisListEntity.getUserPaperList(), i, i - 1);
									}
								}
								volunteerAdapter.notifyItemMoved(fromPosition, toPosition);// 通知item已移动
								volunteerAdapter.notifyDataSetChanged();
								return true;
							}

							@Override
							public void onSwiped(ViewHolder viewHolder, int direction) {
								// 滑动时回调
								int adapterPosition = viewHolder.getAdapterPosition();
								// 与点击已选志愿相同：清空该志愿，题目回到可选列表
								ThesisUserEntity entity = volunteerAdapter.getList().get(adapterPosition);
								if (volunteerAdapter.removeItem(entity.getId())) {
									paperAdapter.addItem(new ThesisUserEntity(entity.getId(), entity.getName()));
								} else {
									volunteerAdapter.notifyDataSetChanged();
								}

							}

							@Override
							public void onSelectedChanged(ViewHolder viewHolder, int actionState) {
								super.onSelectedChanged(viewHolder, actionState);
								Log.v("zxy", "onSelectedChanged");
							}

							@Override
							public void clearView(RecyclerView recyclerView, ViewHolder viewHolder) {
								super.clearView(recyclerView, viewHolder);
								viewHolder.itemView.setAlpha(1);
								Log.v("zxy", "clearView");
							}

							@Override
							public void onChildDraw(Canvas c, RecyclerView recyclerView, ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
								super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
								if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
									float alpha = 1 - Math.abs(dX) / viewHolder.itemView.getWidth(); // 这是透明度动画
									viewHolder.itemView.setAlpha(alpha);
									viewHolder.itemView.setTranslationX(dX);
								}

							}

						};
						new ItemTouchHelper(simple).attachToRecyclerView(volunteerRecyclerView);



					}
				}
				break;
			}
		}
	};

	/**
	 * 交换List的两个位置的Item
	 * 
	 * @param list
	 * @param fromPosition
	 * @param toPosition
	 */
	public static List<ThesisUserEntity> swapItems(List<ThesisUserEntity> list, int fromPosition, int toPosition) {
		// Swaps the two entries in place and returns the same list. An index outside the list
		// throws from get or set.
		ThesisUserEntity temp = list.get(fromPosition);
		list.set(fromPosition, list.get(toPosition));
		list.set(toPosition, temp);
		return list;
	}

	/**
	 * toast提示
	 */
	private void showToast(String text) {
		// On versions below Ice Cream Sandwich the showing toast is cancelled before it is shown
		// again. Only the first call creates it, using the application's base context.
		if (null != toast) {
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
				toast.cancel();
			}
		} else {
			toast = ToastUtil.create(getApplication().getBaseContext(), text, Toast.LENGTH_SHORT);
		}
		toast.show();
		// Icon and text are set on the reused toast after show, so the text passed in is what this
		// call displays.
		toast.setIcon(R.mipmap.exclamation_mark);
		toast.setText(text);
	}

	/**
	 * 提交 志愿(服务器处理好之后 再跳转)
	 */
	private void commitVolunteers() {
		// 判断第一志愿
		List<ThesisUserEntity> choosedList = null;
		// In first-only mode the empty check is skipped when modifying, because
		// checkModifyVolunteers already ran before the confirm dialog opened.
		if (tenantConfig.isFirstVolunteerOnly()) {
			if (!modifyApplication && StringUtils2.isEmpty(firstVolunteerText.getText().toString())) {
				showToast("请选择第一志愿");
				return;
			} else {
				choosedList = new ArrayList<ThesisUserEntity>();
				// Every chosen entry is sent with isDefined 2. Only the typed volunteer further
				// down uses 1.
				firstVolunteerEntity.setIsDefined(2);
				choosedList.add(firstVolunteerEntity);
			}
		} else {
			// 提交的是副本：补位和自定义志愿不进入列表本身，提交失败后可再次提交
			choosedList = new ArrayList<ThesisUserEntity>(volunteerAdapter.getList());
			if (!modifyApplication && StringUtils2.isEmpty(choosedList.get(0).getId())) {
				showToast("请选择第一志愿");
				return;
			}

			// Blocks a gap: first and third set with the second empty is refused. First set with
			// second and third both empty passes.
			if (!modifyApplication && StringUtils2.isNotEmpty(choosedList.get(0).getId()) && StringUtils2.isEmpty(choosedList.get(1).getId()) && StringUtils2.isNotEmpty(choosedList.get(2).getId())) {
				showToast("请选择第二志愿");
				return;
			}
			// A list of two is padded with an empty entity so three slots are always sent.
			if (choosedList.size() == 2) {
				choosedList.add(new ThesisUserEntity());
			}

			// 处理选择的志愿
			for (int i = 0; i < choosedList.size(); i++) {
				choosedList.get(i).setIsDefined(2);
			}

			// 下面判断自定义的志愿 是否添加
			if (StringUtils2.isNotEmpty(volunteerEditText.getText().toString())) {
				ThesisUserEntity entity = new ThesisUserEntity();
				// The typed volunteer is added after the chosen ones with id "0". That is the same
				// marker the edit reply uses to spot it in the 589959 case.
				entity.setId("0");
				entity.setName(volunteerEditText.getText().toString());
				entity.setIsDefined(1);
				choosedList.add(entity);
			}

		}

		HashMap<String, String> paramsMap = new HashMap<>();
		loadingDialog = new LoadingDialog(this, getString(R.string.common_loading_dialog));
		loadingDialog.show();
		paramsMap.put("userId", SessionManager.getInstance().getCurrentUser().getUserId());
		// The whole list goes as one JSON string parameter. The reply is parsed as CommitEntity
		// and comes back through handler case 589957.
		paramsMap.put("paperContext", JsonUtils.toJson(choosedList));
		HttpRequest.request(ApiMethods.paperSubmitApi, AppConstants.REQUEST_TYPE, paramsMap, handler, 589957, CommitEntity.class);

	}

	/**
	 * 检查 修改后的志愿 是否正确
	 */
	private boolean checkModifyVolunteers() {
		// Same checks as commitVolunteers, but they run only when modifying. A true result lets
		// onClick open the confirm dialog.
		if (tenantConfig.isFirstVolunteerOnly()) {// 只有第一志愿
			if (modifyApplication && StringUtils2.isEmpty(firstVolunteerText.getText().toString())) {
				showToast("请选择第一志愿");
				return false;
			}
		} else {// 可选多个志愿
			List<ThesisUserEntity> choosedList = volunteerAdapter.getList();
			if (modifyApplication && StringUtils2.isEmpty(choosedList.get(0).getId())) {
				showToast("请选择第一志愿");
				return false;
			} // 第一志愿未选
			if (modifyApplication && StringUtils2.isNotEmpty(choosedList.get(0).getId()) && StringUtils2.isEmpty(choosedList.get(1).getId()) && StringUtils2.isNotEmpty(choosedList.get(2).getId())) {
				showToast("请选择第二志愿");
				return false;
			} // 第一志愿选了 第二志未选、第三志愿选了
		}
		return true;

	}

	/**
	 * 展示修改志愿 对话框
	 */
	private void showModifyDialog() {
		// A new view and dialog are built on each call, and the field keeps the latest one so the
		// cancel button can dismiss it.
		dialogView = LayoutInflater.from(this).inflate(R.layout.modify_appliaction_dialog, null);
		modifyDialog = new AlertDialog.Builder(this).create();
		modifyDialog.setView(dialogView, 0, 0, 0, 0);
		modifyDialog.show();
		// Not cancelable, so Back would not close it. The key listener dismisses it on Back itself
		// and returns true to consume the key.
		modifyDialog.setCancelable(false);
		modifyDialog.setOnKeyListener(new OnKeyListener() {

			@Override
			public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
				boolean isResult = false;
				if (keyCode == KeyEvent.KEYCODE_BACK) {
					dialog.dismiss();
					isResult = true;
				}
				return isResult;
			}
		});
		// Both buttons route to this activity's onClick: cancel dismisses the dialog, and confirm
		// calls commitVolunteers.
		dialogView.findViewById(R.id.modify_cancel_bt).setOnClickListener(this);
		dialogView.findViewById(R.id.modify_sure_bt).setOnClickListener(this);

	}

	/**
	 * paper列表 拖动or滑动效果
	 */
	private void initPaperItemTouch() {
		// The title list gets the same drag and swipe gestures: a drag reorders paperAdapter's list
		// and a swipe removes the title from it.
		ItemTouchHelper.SimpleCallback simple = new ItemTouchHelper.SimpleCallback(ItemTouchHelper.DOWN | ItemTouchHelper.UP, ItemTouchHelper.RIGHT) {

			@Override
			public boolean onMove(RecyclerView recyclerView, ViewHolder viewHolder, ViewHolder target) {
				// 上下拖动时回调
				int fromPosition = viewHolder.getAdapterPosition();
				int toPosition = target.getAdapterPosition();
				// Same adjacent-swap shift as the volunteer list. Moving 3 to 1 swaps (3,2) and
				// then (2,1).
				if (fromPosition < toPosition) {
					for (int i = fromPosition; i < toPosition; i++) {
						swapItems(paperAdapter.getList(), i, i + 1);
					}

				} else {
					for (int i = fromPosition; i > toPosition; i--) {
						swapItems(paperAdapter.getList(), i, i - 1);
					}
				}
				paperAdapter.notifyItemMoved(fromPosition, toPosition);// 通知item已移动
				return true;
			}

			@Override
			public void onSwiped(ViewHolder viewHolder, int direction) {
				// 滑动时回调
				int adapterPosition = viewHolder.getAdapterPosition();
				paperAdapter.getList().remove(adapterPosition);
				// Removes from the adapter's list by position, then notifies that exact position
				// so only that row animates out.
				paperAdapter.notifyItemRemoved(adapterPosition);

			}

			@Override
			public void onSelectedChanged(ViewHolder viewHolder, int actionState) {
				super.onSelectedChanged(viewHolder, actionState);
				Log.v("zxy", "onSelectedChanged");
			}

			@Override
			public void clearView(RecyclerView recyclerView, ViewHolder viewHolder) {
				super.clearView(recyclerView, viewHolder);
				viewHolder.itemView.setAlpha(1);
				Log.v("zxy", "clearView");
			}

			@Override
			public void onChildDraw(Canvas c, RecyclerView recyclerView, ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
				super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
				if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
					float alpha = 1 - Math.abs(dX) / viewHolder.itemView.getWidth(); // 这是透明度动画
					viewHolder.itemView.setAlpha(alpha);
					viewHolder.itemView.setTranslationX(dX);
				}

			}

		};
		// Called after each setAdapter, so the helper works on the adapter that was just attached.
		new ItemTouchHelper(simple).attachToRecyclerView(paperRecyclerView);
	}

	/**
	 * 可选论文题目、已选志愿 列表处理--样式、动画及点击
	 */
	private void initRecyclerViews() {
		paperRecyclerView.setItemAnimator(new DefaultItemAnimator());
		paperRecyclerView.setHasFixedSize(true);
		// Gives a 10-pixel spacing, as SpaceItemDecoration lays it out.
		paperRecyclerView.addItemDecoration(new SpaceItemDecoration(10));
		paperRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

		volunteerRecyclerView.setItemAnimator(new DefaultItemAnimator());
		volunteerRecyclerView.setHasFixedSize(true);
		volunteerRecyclerView.addItemDecoration(new SpaceItemDecoration(10));
		volunteerRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
	}

	@Override
	public void onClick(View v) {
		// The super call runs first, then the ids handled by this screen are dispatched.
		super.onClick(v);
		switch (v.getId()) {
		case R.id.choose_volunteer_commit_btn:// 提交志愿、提交修改的志愿
			// When modifying, the picks are checked and then confirmed in a dialog before
			// commitVolunteers runs. A new request submits at once.
			if (modifyApplication) {
				if (checkModifyVolunteers()) {
					showModifyDialog();
				}
			} else {
				commitVolunteers();
			}
			break;
		case R.id.frist_volunteer_delete_iv:// 现第一志愿 删除
			// Clearing the text marks the first choice as empty for the checks. The entity itself
			// is kept and returned to the title list.
			firstVolunteerText.setText("");
			firstVolunteerDeleteIcon.setVisibility(View.GONE);
			paperAdapter.addItem(firstVolunteerEntity);
			break;
		case R.id.modify_cancel_bt:
			modifyDialog.dismiss();
			break;
		case R.id.modify_sure_bt:
			// Confirm submits directly. The dialog is not dismissed here, and a successful reply
			// finishes the activity.
			commitVolunteers();
			break;

		}
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_choose_volunteer);
		setTitleText(getString(R.string.thesis_topic_selection));
		setHeaderVisibility(View.GONE, View.VISIBLE, View.GONE, View.VISIBLE, View.GONE, View.GONE);

		// Must be read before initViews, which sends the edit or the list request based on this
		// flag.
		modifyApplication = getIntent().getBooleanExtra("modify_application", false);
		tenantConfig = TenantLoader.getInstance().getTenantConfig();
		initViews();

		// First-only tenants see a single first-choice row. Other tenants see the volunteer list
		// and the typed-volunteer box.
		if (tenantConfig.isFirstVolunteerOnly()) {// 只有第一志愿
			volunteerRecyclerView.setVisibility(View.GONE);
			volunteerWriteLayout.setVisibility(View.GONE);
			contentLayout.setVisibility(View.VISIBLE);
		} else {
			volunteerRecyclerView.setVisibility(View.VISIBLE);
			volunteerWriteLayout.setVisibility(View.VISIBLE);
			contentLayout.setVisibility(View.GONE);
		}
	}

	public void initViews() {
		volunteerEditText = (EditText) findViewById(R.id.volunteer_write_et);
		paperRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);
		volunteerRecyclerView = (RecyclerView) findViewById(R.id.volrecyclerView);
		commitButton = (Button) findViewById(R.id.choose_volunteer_commit_btn);
		// The commit button and the delete icon are both handled in onClick.
		commitButton.setOnClickListener(this);
		volunteerWriteLayout = (LinearLayout) findViewById(R.id.volunteer_write_ll);

		// 第一志愿
		firstVolunteerText = (TextView) findViewById(R.id.frist_volunteer_tv);
		firstVolunteerDeleteIcon = (ImageView) findViewById(R.id.frist_volunteer_delete_iv);
		firstVolunteerDeleteIcon.setOnClickListener(this);
		contentLayout = (LinearLayout) findViewById(R.id.volunteer_content_ll);

		// 发起网络请求，请求可供选择的论文题目列表
		if (!modifyApplication) {
			// The loading dialog is created before the request so handler can dismiss it when any
			// reply arrives.
			HashMap<String, String> paramsMap = new HashMap<String, String>();
			loadingDialog = new LoadingDialog(this, getString(R.string.common_loading_dialog));
			loadingDialog.show();
			paramsMap.put("userId", SessionManager.getInstance().getCurrentUser().getUserId());
			// The reply is parsed into ThesisListEntity via the TypeToken and delivered to handler
			// with request code 589956.
			HttpRequest.request(ApiMethods.paperListApi, AppConstants.REQUEST_TYPE, paramsMap, handler, 589956, new TypeToken<ThesisListEntity>() {
			});
		} else {// 修改申请 发起网络请求
			HashMap<String, String> paramsMap = new HashMap<String, String>();
			loadingDialog = new LoadingDialog(this, getString(R.string.common_loading_dialog));
			loadingDialog.show();
			paramsMap.put("userId", SessionManager.getInstance().getCurrentUser().getUserId());
			// The edit reply carries the titles and the earlier picks and is handled by case
			// 589959.
			HttpRequest.request(ApiMethods.paperEditApi, AppConstants.REQUEST_TYPE, paramsMap, handler, 589959, new TypeToken<ThesisListEntity>() {
			});
		}

	}

	/**
	 * Adds the same pixel gap on the left, the right and below each row, and above the first row
	 * only.
	 */
	public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
		private int space;

		public SpaceItemDecoration(int space) {
			this.space = space;
		}

		@Override
		public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
			outRect.left = outRect.right = space;
			outRect.bottom = space;

			// Add top margin only for the first item to avoid double space
			// between items
			if (parent.getChildPosition(view) == 0) {
				outRect.top = space;
			}
		}
	}

}
