/*
 * Stores a category's services as a JSON array in one text column and reads them back as an
 * ArrayList of ServiceDetail.
 */
package com.nornerix.microbanking.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.greenrobot.greendao.converter.PropertyConverter;

import java.util.ArrayList;
import java.util.List;

/** Keeps a category's services in one JSON column. */
public class ServiceDetailListConverter implements PropertyConverter<List<ServiceDetail>, String> {

    @Override
    public List<ServiceDetail> convertToEntityProperty(String databaseValue) {
        // The TypeToken keeps the element type so Gson builds ServiceDetail objects rather than
        // maps; text such as [{"name":"TV"}] gives a one-item list whose imageUrl is null.
        return new Gson().fromJson(databaseValue, new TypeToken<ArrayList<ServiceDetail>>() {
        }.getType());
    }

    @Override
    public String convertToDatabaseValue(List<ServiceDetail> entityProperty) {
        return new Gson().toJson(entityProperty);
    }
}
