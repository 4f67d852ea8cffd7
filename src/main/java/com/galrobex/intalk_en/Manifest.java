package com.galrobex.intalk_en;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class Manifest {
    public final static class permission {
        /**
         * A per-package permission; GCM uses it so only this app receives its pushes.
         */
        public final static String C2D_MESSAGE = "com.galrobex.intalk_en.permission.C2D_MESSAGE";
    }
}
