/*
 * A notice as NoticeDetailDao stores it: a row id plus title, description, creation time, client
 * code and image, all as text.
 */
package com.nornerix.microbanking.notice;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class NoticeDetail {
    /**
     * Left null on a new notice, the id is filled in by the DAO after insert from the row id
     * SQLite assigns.
     */
    @Id(autoincrement = true)
    private Long id;
    private String title;
    private String description;
    private String created;
    private String clienCode;
    private String image;

    /**
     * An empty notice for code that fills it through the setters.
     */
    public NoticeDetail() {
    }

    /**
     * NoticeDetailDao.readEntity calls this with the six columns in table order, so the parameter
     * order must stay in step with the table.
     */
    public NoticeDetail(Long id, String title, String description, String created, String clienCode, String image) {
        this.id = id;
        this.title = title;
        this.description = description;
        this.created = created;
        this.clienCode = clienCode;
        this.image = image;
    }

    public Long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public String getClienCode() {
        return clienCode;
    }

    public void setClienCode(String clienCode) {
        this.clienCode = clienCode;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
