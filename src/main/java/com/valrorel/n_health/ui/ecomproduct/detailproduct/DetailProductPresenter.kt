/*
 * Loads one product by id for the detail screen and reports the outcome to its view. The request
 * runs on the io scheduler and delivers on the main thread. Progress is switched on before the
 * call and off after either a success or a failure. Each subscription is held in a
 * CompositeDisposable, which clear empties.
 */
package com.valrorel.n_health.ui.ecomproduct.detailproduct

import android.content.Context

import com.valrorel.n_health.service.ServiceEcomAPI
import com.valrorel.n_health.service.ServiceFactorys
import com.valrorel.n_health.utils.ToastUtils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class DetailProductPresenter(val context: Context,
                             val view: DetailProductContract.View) :
    DetailProductContract.Presenter {

    private var service: ServiceEcomAPI =
        ServiceFactorys.create(ServiceEcomAPI::class.java)
    private var compositeDisposable: CompositeDisposable = CompositeDisposable()

    override fun getById(id: Int) {
        view.showProgress(true)
        compositeDisposable.add(
            service.getById(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ packages ->

                    view.showProduct(packages)
                    view.showProgress(false)
                }, { e ->
                    view.showProgress(false)
                    // On failure the error's message goes to a toast and showProduct is not
                    // called, so the view keeps what it already showed.
                    ToastUtils.showToast(context, e.message)
                })
        )
    }

    // A request still running when the screen goes answers no one.
    override fun clear() {
        compositeDisposable.clear()
    }
}
