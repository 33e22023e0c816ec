/*
 * Carries one history entry as eight plain fields that the constructor fills in a fixed order.
 * Each getter returns a field exactly as stored, and each setter replaces it with no checks.
 */
package com.valnerix.lcb.februaryone.app;

/**
 * One opened article or video, as recorded by AppUtils.recordItem for the history list.
 */
public class HistoryInfo {
    /**
     * The id is a boxed Long, so it can be null, as can every String field.
     */
    private Long id;
    private String title;
    private String url;
    private String type;
    private String thumb;
    private String catId;
    private String service;
    /**
     * The time is kept as a String, and nothing here parses it or checks its format.
     */
    private String time;

    /**
     * Arguments must come in field order: id, title, url, type, thumb, catId, service, time.
     * Because seven of them are Strings, swapping two of those still compiles and silently stores
     * the wrong values.
     */
    public HistoryInfo(Long id, String title, String url, String type, String thumb, String catId, String service, String time) {
        this.id = id;
        this.title = title;
        this.url = url;
        this.type = type;
        this.thumb = thumb;
        this.catId = catId;
        this.service = service;
        this.time = time;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getCatId() {
        return catId;
    }

    public void setCatId(String catId) {
        this.catId = catId;
    }

    public String getService() {
        return service;
    }

    public void setService(String service) {
        this.service = service;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
