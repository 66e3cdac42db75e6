/*
 * Callback that receives the saved project when AddProjectActivity's save succeeds.
 */
package com.symetix.projectmanagement.project.add_project;

import app.data.ProjectUser;

public interface OnFinishAddProject {
    public void onFinish(ProjectUser projectUser);
}
