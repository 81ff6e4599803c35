/*
 * Row type for a service category, kept in a local table and replaced from the login answer on
 * each successful login. Its list of ServiceDetail items is held in a single text column and
 * converted by ServiceDetailListConverter.
 */
package com.nornerix.microbanking.model;

import java.util.List;

import org.greenrobot.greendao.annotation.Convert;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class Category {
    /**
     * The autoincrement local key, kept apart from mId, which is stored as a separate field.
     */
    @Id(autoincrement = true)
    private Long id;
    private Double mId;
    private String name;
    private String imageUrl;
    /**
     * columnType String means the converter turns the whole list into one string for storage and
     * back into a list on read, so saving the row rewrites the entire list.
     */
    @Convert(converter = ServiceDetailListConverter.class, columnType = String.class)
    private List<ServiceDetail> serviceDetailArrayList;

    public Category() {
    }

    public Category(Long id, Double mId, String name, String imageUrl, List<ServiceDetail> serviceDetailArrayList) {
        this.id = id;
        this.mId = mId;
        this.name = name;
        this.imageUrl = imageUrl;
        this.serviceDetailArrayList = serviceDetailArrayList;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Double getMId() {
        return mId;
    }

    public void setMId(Double mId) {
        this.mId = mId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public List<ServiceDetail> getServiceDetailArrayList() {
        return serviceDetailArrayList;
    }

    public void setServiceDetailArrayList(List<ServiceDetail> serviceDetailArrayList) {
        this.serviceDetailArrayList = serviceDetailArrayList;
    }
}
