/*
 * Turns the raw province resource into a list of names. Nothing is read until the Observable is
 * subscribed, and each subscription reads and parses the file again. A read or parse failure
 * reaches the subscriber's onError.
 */
package com.valrorel.n_health.utils;

import android.content.Context;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valrorel.n_health.R;
import io.reactivex.Observable;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

/**
 * The provinces of Thailand, from the res/raw/province list (rows shaped like ProvinceModel).
 */
public class CountryUtils {
    /**
     * Used only to open the raw resource.
     */
    private final Context context;

    public CountryUtils(Context context) {
        this.context = context;
    }

    /**
     * The province names in list order, read when subscribed.
     */
    public Observable<List<String>> getProvinceString() {
        // fromCallable delays the file work until subscribe, on whatever scheduler the caller
        // picks.
        return Observable.fromCallable(() -> {
            // try-with-resources closes the reader on success and on a parse failure alike.
            try (Reader reader = new InputStreamReader(context.getResources().openRawResource(R.raw.province), "UTF-8")) {
                // The TypeToken keeps the generic List type, which Gson needs to build
                // ProvinceModel rows.
                List<ProvinceModel> provinces = new Gson().fromJson(reader, new TypeToken<List<ProvinceModel>>() {}.getType());
                List<String> names = new ArrayList<>();
                // Names keep the file's row order.
                for (ProvinceModel province : provinces) names.add(province.getProvinceName());
                return names;
            }
        });
    }
}
