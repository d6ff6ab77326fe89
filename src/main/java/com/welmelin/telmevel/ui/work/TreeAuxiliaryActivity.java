/*
 * Shows a tree of entities requested through NetAPI and lets the user drill down level by level
 * until a leaf is picked, then returns the chosen path to the caller. initData starts the request;
 * the response is parsed into a flat list and builTree links it into root nodes, and the adapter
 * shows one level at a time. addView appends a breadcrumb TextView to llGroups for each node
 * entered and records the node in resultList, which has no entry for llGroups' fixed first child.
 * Tapping a crumb goes back to that node's level, tapping mTvTreeName returns to the roots, and
 * tapping a leaf sends the joined names and resultList back with RESULT_OK.
 */
package com.welmelin.telmevel.ui.work;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.TreeAuxiliaryEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.ui.work.adapter.TreeAuxiliaryAdapter;
import com.welmelin.telmevel.widget.RecycleDrividerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe: 用章类型选择界面
 **/
public class TreeAuxiliaryActivity extends BaseActivity {
    //树容器
    HorizontalScrollView TreeGroups;
    /**
     * Breadcrumb row: child 0 is a fixed entry that survives every reset, and each later child is
     * a TextView added by addView.
     */
    LinearLayout llGroups;
    TextView mTvTreeName;
    RecyclerView mTreeRecyclerView;

    /**
     * Roots built from the last response, reused to go back to the top level without rebuilding.
     */
    private List<TreeAuxiliaryEntity> treeAuxiliaryEntities;
    //tree所有的数据
    private List<TreeAuxiliaryEntity> tAeList = new ArrayList<>();
    //展示的列表数据
    private List<TreeAuxiliaryEntity> showAeList = new ArrayList<>();
    //进入子树
    private AnimationSet addanimationSet;
    //树回退
    private AnimationSet removeanimationSet;
    /**
     * Backed by showAeList; moving between levels clears getData() and adds the new level's nodes.
     */
    private TreeAuxiliaryAdapter mTaAdapter;

    /**
     * Entities of the entered nodes in breadcrumb order: index k matches llGroups child k+1; it is
     * returned to the caller under "list".
     */
    private ArrayList<TreeAuxiliaryEntity> resultList = new ArrayList<>();


    /**
     * context must be an Activity, as the cast is needed to call startActivityForResult; the
     * result is delivered under requestCode.
     */
    public static void launchForResult(Context context, int requestCode) {
        Intent intent = new Intent(context, TreeAuxiliaryActivity.class);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected String getTag() {
        return this.getLocalClassName();
    }

    @Override
    protected void initTitle() {
        titleBar.setTitle("用章类型");
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_tree_auxiliary);
        mTaAdapter = new TreeAuxiliaryAdapter(R.layout.item_tree_auxiliary, showAeList);
        mTreeRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        RecycleDrividerView dividerView = new RecycleDrividerView(this, R.drawable.divider_line_padding_left48);
        mTreeRecyclerView.addItemDecoration(dividerView);
        mTreeRecyclerView.setAdapter(mTaAdapter);
        addanimationSet = new AnimationSet(true);
        // Absolute offsets in pixels: the list slides in from 1000 px right of its place over 200
        // ms, used when going deeper.
        TranslateAnimation addtranslateAnimatio = new TranslateAnimation(1000f, 0f, 0f, 0f);
        addanimationSet.addAnimation(addtranslateAnimatio);
        addanimationSet.setDuration(200);


        removeanimationSet = new AnimationSet(true);
        // Mirror of the entry animation, coming from 1000 px to the left, used when going back up.
        TranslateAnimation removetranslateAnimatio = new TranslateAnimation(-1000f, 0f, 0f, 0f);
        removeanimationSet.addAnimation(removetranslateAnimatio);
        removeanimationSet.setDuration(200);
    }

    @Override
    public void initData() {
        // Requests with parent id "0" and type 1, so the first level slides in as a deeper level
        // would.
        initTreeData("0", 1);
        mTvTreeName.setText("用章类型：");
    }

    private void initTreeData(String parentId, final int type) {
        NetAPI.getTreeAuxiliaryData(parentId, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void onSuccess(String msg) {
                Gson gson = new Gson();
                // The body is parsed as a JSON array of nodes and replaces tAeList, so builTree
                // sees only this response.
                tAeList = gson.fromJson(msg, new TypeToken<List<TreeAuxiliaryEntity>>() {
                }.getType());
                treeAuxiliaryEntities = builTree();
                // addData appends the roots after whatever the adapter already holds.
                mTaAdapter.addData(treeAuxiliaryEntities);
                // type 1 plays the slide from the right, any other value the slide from the left.
                if (type == 1) {//进入动画，否则回退动画
                    mTreeRecyclerView.startAnimation(addanimationSet);
                } else
                    mTreeRecyclerView.startAnimation(removeanimationSet);
            }

            @Override
            public void onErro(String msg, Exception e) {

            }

            @Override
            public void start() {

            }

            @Override
            public void complite() {

            }
        }, TAG);
    }

    /**
     * 构建树
     */
    public List<TreeAuxiliaryEntity> builTree() {
        // Each node whose parent id is 0 becomes a root and buildChilTree fills in its
        // descendants. Example: A (id 1, parent 0), B (id 2, parent 1), C (id 3, parent 2) give
        // one root A, with B under A and C under B.
        List<TreeAuxiliaryEntity> treeList = new ArrayList<>();
        for (TreeAuxiliaryEntity treeAuxiliaryEntity : getRootNode()) {//循环根节点
            treeList.add(buildChilTree(treeAuxiliaryEntity));
        }
        return treeList;
    }

    /**
     * 递归子树节点
     */
    private TreeAuxiliaryEntity buildChilTree(TreeAuxiliaryEntity pNode) {
        // Scans the whole flat list for nodes whose parent id equals pNode's id and recurses into
        // each, so every level costs a full pass over tAeList.
        List<TreeAuxiliaryEntity> chilTreeList = new ArrayList<>();
        for (TreeAuxiliaryEntity treeAuxiliaryEntity : tAeList) {
            if (treeAuxiliaryEntity.getParentId() == (pNode.getId())) {
                chilTreeList.add(buildChilTree(treeAuxiliaryEntity));
            }
        }
        // The children are stored on pNode itself, so the tree is made of the same objects as
        // tAeList.
        pNode.setSubTreeAuxiliary(chilTreeList);
        return pNode;
    }


    /**
     * 获取根节点
     */
    private List<TreeAuxiliaryEntity> getRootNode() {
        // Only parent id 0 marks a root, so a node whose parent is not in the list never appears
        // in the tree.
        List<TreeAuxiliaryEntity> treeAuxiliary = new ArrayList<>();
        for (TreeAuxiliaryEntity treeAuxiliaryEntity : tAeList) {
            if (treeAuxiliaryEntity.getParentId() == 0) {
                treeAuxiliary.add(treeAuxiliaryEntity);
            }
        }
        return treeAuxiliary;
    }

    @Override
    public void initListener() {
        mTaAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // buildChilTree sets a child list on every node, so its size tells a branch from a
                // leaf.
                if (mTaAdapter.getData().get(position).getSubTreeAuxiliary().size() > 0) {//存在子节点
                    subTreeData(position, 1);
                } else {//不存在子节点
                    // The leaf gets its own crumb and resultList entry first, so the path read
                    // below ends with it.
                    addView(mTaAdapter.getData().get(position), mTaAdapter.getData().get(position).getId());
                    mTaAdapter.getData().clear();
                    mTaAdapter.notifyDataSetChanged();
                    //选中赋值
                    if (llGroups != null && llGroups.getChildCount() > 0) {
                        // Joins the crumb texts after the first child, stripping the ">  " prefix
                        // written by addView and placing "/" between names. Example: crumbs ">  A"
                        // and ">  B" give "A/B".
                        StringBuffer stringBuffer = new StringBuffer();
                        String trim = "";
                        for (int i = 0; i < llGroups.getChildCount(); i++) {
                            trim = (String) ((TextView) llGroups.getChildAt(i)).getText();
                            if (i != 0) {
                                trim = trim.replace(">  ", "");
                                if (i != llGroups.getChildCount() - 1) {
                                    trim = trim + "/";
                                }
                                stringBuffer.append(trim);
                            }
                        }
                        Intent intent = new Intent();
                        intent.putExtra("value", stringBuffer.toString());
                        intent.putParcelableArrayListExtra("list", resultList);
                        // The caller gets the joined names under "value" and the entities, root
                        // first, under "list".
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }
            }
        });

        mTvTreeName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the cached roots when present, otherwise rebuilds from tAeList, which is
                // empty until a response has arrived.
                if (treeAuxiliaryEntities != null && treeAuxiliaryEntities.size() > 0) {
                    mTaAdapter.getData().clear();
                    mTaAdapter.addData(treeAuxiliaryEntities);
                } else {
                    mTaAdapter.getData().clear();
                    mTaAdapter.addData(builTree());
                }
                //集合清空
                resultList.clear();
                //移除子节点
                llGroups.removeViews(1, llGroups.getChildCount() - 1);
                // The header returns to gray, the color a tapped crumb gets when it becomes the
                // current level again.
                mTvTreeName.setTextColor(getResources().getColor(R.color.common_gray));
            }
        });

    }


    /**
     * 子树赋值处理，直接操作adapter的data进入子树
     */
    public void subTreeData(int position, int backForWard) {
        //添加当前节点name title
        addView(mTaAdapter.getData().get(position), mTaAdapter.getData().get(position).getId());
        // The node is read at position before clear(), since clearing removes it from the
        // adapter's data.
        List<TreeAuxiliaryEntity> subTreelist = mTaAdapter.getData().get(position).getSubTreeAuxiliary();
        mTaAdapter.getData().clear();
        mTaAdapter.addData(subTreelist);
        // 1 means entering a deeper level and slides from the right; other values slide from the
        // left.
        if (backForWard == 1) {
            mTreeRecyclerView.startAnimation(addanimationSet);
        } else {
            mTreeRecyclerView.startAnimation(removeanimationSet);
        }
    }


    /**
     * 进行树的查询、应用于上级
     */
    public void TreeData(int Id, int backForward) {//进入上级
        // Only the animation depends on backForward; the lookup below is the same in both cases.
        if (backForward == 1) {
            mTreeRecyclerView.startAnimation(addanimationSet);
        } else {
            mTreeRecyclerView.startAnimation(removeanimationSet);
        }
        // Checks each root and, when it does not match, searches its subtree depth first; the
        // matched node's children replace the adapter data.
        for (int i = 0; i < treeAuxiliaryEntities.size(); i++) {
            List<TreeAuxiliaryEntity> subTreelistAuxiliary = treeAuxiliaryEntities.get(i).getSubTreeAuxiliary();
            if (treeAuxiliaryEntities.get(i).getId() == Id) {
                mTaAdapter.getData().clear();
                mTaAdapter.addData(subTreelistAuxiliary);
                break;
            } else {
                TreeDatas(subTreelistAuxiliary, Id);//递归判断的
            }
        }
    }

    /**
     * 递归判断是否存在
     */
    public void TreeDatas(List<TreeAuxiliaryEntity> list, int Id) {
        for (int j = 0; j < list.size(); j++) {
            // A match shows that node's children; break ends only this list's loop, so the
            // callers' loops keep searching.
            if (list.get(j).getId() == Id) {
                mTaAdapter.getData().clear();
                mTaAdapter.addData(list.get(j).getSubTreeAuxiliary());
                break;
            } else {
                TreeDatas(list.get(j).getSubTreeAuxiliary(), Id);
            }
        }
    }

    /**
     * 动态添加tv
     */
    public void addView(TreeAuxiliaryEntity title, final int Id) {
        final TextView tv = new TextView(this);
        tv.setPadding(20, 0, 0, 0);
        // The ">  " prefix is the same text the leaf handler strips when joining the path.
        tv.setText(String.format(">  %s", title.getName()));
        tv.setTextSize(16);
        tv.setGravity(Gravity.CENTER);
        llGroups.addView(tv);
        tv.startAnimation(addanimationSet);
        // Every earlier child, the first included, turns blue; the new crumb keeps its default
        // color as the current level.
        for (int i = 0; i < llGroups.getChildCount() - 1; i++) {//赋值加载
            ((TextView) llGroups.getChildAt(i)).setTextColor(getResources().getColor(R.color.menu_text_blue));
        }
        resultList.add(title);
        // Fixed when the crumb is created; crumbs after it are removed when an earlier one is
        // tapped, so the index stays right for this crumb.
        final int position = llGroups.indexOfChild(tv);//获取当前树容器下标
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the last crumb changes nothing; an earlier crumb shows its node's
                // children with the slide from the left and drops the crumbs after it.
                if (position != llGroups.getChildCount() - 1) {
                    TreeData(Id, 0);
                    //移除子节点
                    llGroups.removeViews(position + 1, llGroups.getChildCount() - position - 1);
                    tv.setTextColor(getResources().getColor(R.color.common_gray));
                }
                // Keeps entries 0 to position-1, that is up to the tapped node, since llGroups'
                // first child has no entry. Example: first child, A, B, C with list [A, B, C];
                // tapping A (position 1) leaves [A], and tapping C (the last) removes nothing.
                for (int i = resultList.size() - 1; i >= position; i--) {
                    //集合移除当前点击的数据
                    resultList.remove(i);
                }
            }
        });
    }


    @Override
    public void onClick(View v) {

    }
}
