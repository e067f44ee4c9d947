/*
 * Edits single fields of an owner record for OwnerInfoActivity. Each of the three methods calls
 * Api.updateOwner with the owner id and exactly one non-null field (the name, phone number or ID
 * card) and leaves the remaining eight arguments null. A rejection shows the server's message.
 * Thrown errors are only logged, so the activity hears nothing in that case.
 */
package com.jalrolio.solaragent.present;

import com.jalrolio.common.base.BasePresent;
import com.jalrolio.common.bean.Owner;
import com.jalrolio.common.event.TokenEvent;
import com.jalrolio.common.net.Api;
import com.jalrolio.common.net.BaseResponse;
import com.jalrolio.common.utils.RxUtils;
import com.jalrolio.solaragent.activity.OwnerInfoActivity;
import com.socks.library.KLog;

import io.reactivex.functions.Consumer;

public class OwnerInfoPresenter extends BasePresent<OwnerInfoActivity> {
    public void updateName(long id, String name) {
        // The name goes in the second argument. Across these presenters, updateOwner takes the id,
        // name, phone number, ID card, two bank fields and four picture fields, in that order.
        addDisposable(Api.getInstance()
                .updateOwner(id, name, null, null, null, null, null, null, null, null)
                .compose(RxUtils.applySchedulers())
                .subscribe(new Consumer<BaseResponse<Owner>>() {
                    @Override
                    public void accept(BaseResponse<Owner> response) {
                        KLog.d("修改业主名字：" + response.getErrMsg());
                        TokenEvent.verifyToken(response);
                        // On success the view receives the value passed in, not one read from the
                        // response. A rejection shows the server message.
                        if (response.isSuccess()) {
                            getV().updateNameSuccess(name);
                        } else {
                            getV().showToast(response.getErrMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // No toast on a thrown error, unlike a rejection.
                        KLog.e("修改业主名字：" + throwable.getMessage());
                    }
                }));
    }

    public void updatePhoneNumber(long id, String phoneNumber) {
        // Same shape as updateName, with the phone number in the third argument.
        addDisposable(Api.getInstance()
                .updateOwner(id, null, phoneNumber, null, null, null, null, null, null, null)
                .compose(RxUtils.applySchedulers())
                .subscribe(new Consumer<BaseResponse<Owner>>() {
                    @Override
                    public void accept(BaseResponse<Owner> response) {
                        KLog.d("修改业主手机号：" + response.getErrMsg());
                        // The token check runs before the success branch for every response,
                        // rejected ones included.
                        TokenEvent.verifyToken(response);
                        if (response.isSuccess()) {
                            getV().updatePhoneNumberSuccess(phoneNumber);
                        } else {
                            getV().showToast(response.getErrMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        KLog.e("修改业主手机号：" + throwable.getMessage());
                    }
                }));
    }

    public void updateIDCard(long id, String idCard) {
        // The ID card value goes in the fourth argument; every argument after it is null.
        addDisposable(Api.getInstance()
                .updateOwner(id, null, null, idCard, null, null, null, null, null, null)
                .compose(RxUtils.applySchedulers())
                .subscribe(new Consumer<BaseResponse<Owner>>() {
                    @Override
                    public void accept(BaseResponse<Owner> response) {
                        KLog.d("修改业主身份证号：" + response.getErrMsg());
                        TokenEvent.verifyToken(response);
                        if (response.isSuccess()) {
                            // updateIdCardSuccess gets the idCard parameter; the Owner in the
                            // response is not used.
                            getV().updateIdCardSuccess(idCard);
                        } else {
                            getV().showToast(response.getErrMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        KLog.e("修改业主身份证号：" + throwable.getMessage());
                    }
                }));
    }
}
