/*
 * Declares two plain constants, GALLERY and LOAD, with no fields or behaviour.
 */
package com.symetix.projectmanagement.task_detail;

public enum TypeCallPermissionEnum
{
    GALLERY, LOAD
}
