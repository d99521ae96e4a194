/*
 * Fetches product pages from the e-commerce service on an IO thread and reports to the view on the
 * main thread. Every call hides the progress bar and calls setLoadmore, whatever the outcome.
 * Successful responses pass their packages to showProduct, and failures show the error message in
 * a toast. All requests share one CompositeDisposable, which clear empties.
 */
package com.valrorel.n_health.ui.ecomproduct

import android.content.Context

import com.valrorel.n_health.service.ServiceEcomAPI
import com.valrorel.n_health.service.ServiceFactorys
import com.valrorel.n_health.utils.ToastUtils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class PackagePresenter
    (val context: Context,
     val view : PackageContract.View
) : PackageContract.Presenter{

    private var service : ServiceEcomAPI = ServiceFactorys.create(ServiceEcomAPI::class.java)
    // clear is used rather than dispose, so this container still takes new requests after
    // clearing.
    private var compositeDisposable = CompositeDisposable()
    override fun getItem(page: Int,idcate : String,textsearch : String) {
        view.showProgress(true)
        compositeDisposable.add(service.getItem(page,idcate,textsearch)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                view.showProgress(false)
                view.setLoadmore()
                // Items are appended only when the response reports success.
                if(it.isSuccess){
                    // isLoadMore is always true here, even for the first page.
                    view.showProduct(it.packages,true)

                }
            },{ e ->
                view.showProgress(false)
                view.setLoadmore()
                ToastUtils.showToast(context, e.message)
            })
        )
    }

    // A request still running when the screen goes answers no one.
    override fun clear() {
        compositeDisposable.clear()
    }
}
