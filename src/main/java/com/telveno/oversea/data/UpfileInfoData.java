/*
 * Holds four upload strings, namely bucket, directory, host and signature, none of which is
 * validated or combined here.
 */
package com.telveno.oversea.data;

import java.io.Serializable;

/**
 * 上传文件所需的基础信息：存储桶、文件目录、访问域名与签名
 */
public class UpfileInfoData implements Serializable {
    private String bucket;
    private String filepath;
    private String host;
    /**
     * The signature is stored exactly as set; this class neither checks nor refreshes it, so an
     * old value stays until replaced.
     */
    private String sign;

    public String getBucket() {
        return bucket;
    }

    public void setBucket(String bucket) {
        this.bucket = bucket;
    }

    public String getFilepath() {
        return filepath;
    }

    public void setFilepath(String filepath) {
        this.filepath = filepath;
    }

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
