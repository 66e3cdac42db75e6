/*
 * Copies a project's name, state and city ids, description, type and start date into a project
 * body.
 */
package com.symetix.projectmanagement.model.server.to_json;

import com.google.gson.annotations.Expose;

import app.data.ProjectUser;

public class ProjectGsonUpload {

   /**
    * currency starts at 1 for every instance and the constructor does not change it, so every body
    * built here sends that value.
    */
   @Expose
   private long currency = 1;
   @Expose
   private String name;
   @Expose
   private long state_id;
   @Expose
   private long city_id;
   @Expose
   private String description;
   @Expose
   private Integer type;
   @Expose
   private String start_date;


   public ProjectGsonUpload(ProjectUser projectEntity) {
      name = projectEntity.getName();
      state_id = projectEntity.getStateId();
      city_id = projectEntity.getCityId();
      description = projectEntity.getDescription();
      type = projectEntity.getType();
      start_date = projectEntity.getStartDate();
   }




}
