// Stand-in for XUpdate's com.xuexiang.xupdate.proxy.IUpdateParser (not served): turns the update
// check's answer into an UpdateEntity.
package com.xuexiang.xupdate.proxy;

import com.xuexiang.xupdate.entity.UpdateEntity;

public interface IUpdateParser {
    UpdateEntity parseJson(String json) throws Exception;
}
