package com.quaralin.ybirdsclient.domain.model.bean.entity;

/**
 * A second-level category, {"id":"..","cat_name":"..","module_id":".."}, as the older category
 * lists call it; module_id picks the form and detail layout. It is a SecondLevelMenu, so the publish
 * form, which reads a SecondLevelMenu, takes it too. It has no CREATOR of its own: read back from a
 * parcel it is a SecondLevelMenu.
 */
public class ClassifyBean extends ClassifyMenuEntity.FirstLevelMenu.SecondLevelMenu {

    /**
     * pPid, the parent category's id, is not kept: nothing reads it.
     */
    public ClassifyBean(String pId, String pPid, String pModule_id, String pCat_name) {
        // Only id, module_id and cat_name are set; every other SecondLevelMenu field keeps its
        // default.
        setId(pId);
        setModule_id(pModule_id);
        setCat_name(pCat_name);
    }
}
