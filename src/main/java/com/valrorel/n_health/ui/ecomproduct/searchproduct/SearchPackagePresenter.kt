/*
 * Runs product search requests against ServiceEcomAPI and reports progress, results and errors to
 * the view. Requests run on the io scheduler and deliver on the main thread, so every view call
 * happens there. Each subscription is kept in one CompositeDisposable until clear is called.
 */
package com.valrorel.n_health.ui.ecomproduct.searchproduct

import android.content.Context

import com.valrorel.n_health.service.ServiceEcomAPI
import com.valrorel.n_health.service.ServiceFactorys
import com.valrorel.n_health.utils.ToastUtils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class SearchPackagePresenter(val context: Context, val view: SearchPackageContract.View) :
    SearchPackageContract.Presenter {
    private val service: ServiceEcomAPI = ServiceFactorys.create(ServiceEcomAPI::class.java)
    private val compositeDisposable = CompositeDisposable()


    override fun getSearchAll(page: Int, idcate: String, textsearch: String) {
        // Shown before each request and hidden again when a result or an error arrives.
        view.showProgress(true)
        val disposable: Disposable = service.getItem(page, idcate, textsearch)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { result ->
                    view.showProgress(false)
                    // Runs on success and on error alike, so the scroll listener hears of every
                    // finished request.
                    view.setLoadMore()
                    view.showProduct(result.packages)
                },
                { error ->
                    view.showProgress(false)
                    view.setLoadMore()
                    ToastUtils.showToast(context, error.message)
                }
            )
        compositeDisposable.add(disposable)
    }

    // Requests still running answer no one: the screen has gone or a new search replaces them.
    override fun clear() {
        // clear rather than dispose keeps the container open, so later getSearchAll calls can
        // still add requests.
        compositeDisposable.clear()
    }


}
