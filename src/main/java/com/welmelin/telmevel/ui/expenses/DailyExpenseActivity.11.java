package com.welmelin.telmevel.ui.expenses;

import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.ExpenseRecordEntity;
import com.welmelin.telmevel.entity.ProjsEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.utils.TostUtil;
import com.welmelin.telmevel.widget.FormUserInfoView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import java.util.List;

/**
 * Checks a daily expense submission: matching projects against the selected cost
 * center, and running the form rule chain before saving or checking currency in a loan.
 */
public class DailyExpenseActivity extends BaseActivity {

    FormUserInfoView fuivData;
    private List<ExpenseRecordEntity> chooseEntities;

    private int isHasShowAllProject;

    /**
     * 根据成本中心校验费用明细中的项目
     */
    public Observable<Boolean> checkProjByCostCenter(int type) {
        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> e) {
                // Only checks when isHasShowAllProject is 1 and a cost center is chosen; otherwise
                // it emits true at once and completes, so the chain goes on.
                if (isHasShowAllProject == 1 && fuivData.getCostCenterId() != 0)
                    NetAPI.getProjByCostCenter(fuivData.getCostCenterId(), new OkHttpHelper.DefaultCallBack() {
                        @Override
                        public void onSuccess(String result) {
                            // A null or empty project list for the cost center passes every line.
                            List<ProjsEntity> list = new Gson().fromJson(result, new TypeToken<List<ProjsEntity>>() {
                            }.getType());
                            if (list != null && list.size() != 0) {
                                // Lines with projId 0 have no project and are skipped. The first
                                // mismatch stops the loop, so only that line is reported.
                                for (int i = 0; i < chooseEntities.size(); i++) {
                                    if (chooseEntities.get(i).getProjId() != 0) {
                                        ProjsEntity projsEntity = new ProjsEntity();
                                        projsEntity.setId(chooseEntities.get(i).getProjId());
                                        // Each line is matched by list.contains against a
                                        // ProjsEntity that carries only the line's id.
                                        if (!list.contains(projsEntity)) {
                                            // The line number in the message counts from one, so
                                            // index 0 is reported as line 1.
                                            TostUtil.show(String.format("您选择的第%s条费用明细中的项目与选择的成本中心不匹配，请重新选择", i + 1));
                                            // Every failure path calls setCommitAbled so the user
                                            // can submit again.
                                            setCommitAbled();
                                            e.onNext(false);
                                            return;
                                        }
                                    }
                                }
                            }
                            e.onNext(true);
                        }

                        @Override
                        public void onErro(String msg, Exception ex) {
                            setCommitAbled();
                            // The message reaches the error consumer in formRule, which shows it
                            // as a toast.
                            e.onError(new Throwable(msg));
                        }

                        @Override
                        public void complite() {
                            e.onComplete();
                        }

                        @Override
                        public void start() {
                        }
                    }, TAG);
                else {
                    e.onNext(true);
                    e.onComplete();
                }
            }
        });

    }

    /**
     * Runs the checks in order: expense user amount, then project against cost center, then the
     * form invoice rule. Each step starts only after the step before it emits.
     */
    private void formRule(int type) {
        verifyExpUserAmt(type)
                .flatMap(new Function<String, ObservableSource<Boolean>>() {
                    @Override
                    public ObservableSource<Boolean> apply(String str) throws Exception {
                        return checkProjByCostCenter(type);
                    }
                })
                .flatMap(new Function<Boolean, ObservableSource<Boolean>>() {
                    @Override
                    public ObservableSource<Boolean> apply(Boolean isOk) throws Exception {
                        return checkFormInvRule(type);
                    }
                })
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean isOk) throws Exception {
                        if (!isOk) {
                            setCommitAbled();
                        } else {
                            // Type 0 saves images. Types 1 and 2 check currency in a loan. Any
                            // other type does nothing once the checks pass.
                            if (type == 0) {//保存
                                saveImage(0);
                            } else if (type == 1 || type == 2) {
                                checkCurrencyInLoan(type);
                            }
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        setCommitAbled();
                        TostUtil.show(throwable.getMessage());
                    }
                });
    }

    @Override
    protected void initTitle() {
    }
}
