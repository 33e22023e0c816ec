/*
 * Holds the decoded reply of ApiService.getSilver: a code and message envelope around a list of
 * content items. Gson fills the private fields directly by reflection, matching JSON keys to field
 * names, so the getters and setters serve only other callers. A key missing from the JSON leaves
 * its field at null, or at 0 for code.
 */
package com.valnerix.lcb.februaryone.servise.modle;

import java.util.List;

public class SilverBean {

    private int code;
    private String msg;
    /**
     * Stays null when the reply has no data key, so callers must check it before iterating.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static so that Gson can create it without an enclosing SilverBean instance.
     */
    public static class DataBean {

        /**
         * Field names start with capitals to match the JSON keys exactly, since no name mapping is
         * declared; renaming a field to Java style would stop Gson from filling it.
         */
        private String ContId;
        private String CatId;
        private String Thumb1;
        private String Thumb2;
        private String Title;
        private String CreatedTime;
        private String Name;
        private String EnName;
        private String Content;
        private String CatUrl;
        private String Url;
        private String Addtime;
        private String Pic;
        /**
         * Lowercase unlike the rest, so it binds to a key spelled thumb, separate from Thumb1 and
         * Thumb2.
         */
        private String thumb;

        public String getContId() {
            return ContId;
        }

        /**
         * The lowercase parameter does not shadow the capitalized field, so the plain assignment
         * reaches the field without this.
         */
        public void setContId(String contId) {
            ContId = contId;
        }

        public String getCatId() {
            return CatId;
        }

        public void setCatId(String catId) {
            CatId = catId;
        }

        public String getThumb1() {
            return Thumb1;
        }

        public void setThumb1(String thumb1) {
            Thumb1 = thumb1;
        }

        public String getThumb2() {
            return Thumb2;
        }

        public void setThumb2(String thumb2) {
            Thumb2 = thumb2;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String title) {
            Title = title;
        }

        public String getCreatedTime() {
            return CreatedTime;
        }

        public void setCreatedTime(String createdTime) {
            CreatedTime = createdTime;
        }

        public String getName() {
            return Name;
        }

        public void setName(String name) {
            Name = name;
        }

        public String getEnName() {
            return EnName;
        }

        public void setEnName(String enName) {
            EnName = enName;
        }

        public String getContent() {
            return Content;
        }

        public void setContent(String content) {
            Content = content;
        }

        public String getCatUrl() {
            return CatUrl;
        }

        public void setCatUrl(String catUrl) {
            CatUrl = catUrl;
        }

        public String getUrl() {
            return Url;
        }

        public void setUrl(String url) {
            Url = url;
        }

        public String getAddtime() {
            return Addtime;
        }

        public void setAddtime(String addtime) {
            Addtime = addtime;
        }

        public String getPic() {
            return Pic;
        }

        public void setPic(String pic) {
            Pic = pic;
        }

        public String getThumb() {
            return thumb;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }
    }
}
