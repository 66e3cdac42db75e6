package com.symetix.projectmanagement.model.server.to_json;

import M2.a_2;

import app.data.ProjectUser;

public class ProjectGsonUpload {

   /**
    * currency is fixed at 1 for every instance, and the constructor never overwrites it.
    */
   @a_2
   private long currency = 1;
   @a_2
   private String name;
   @a_2
   private long state_id;
   @a_2
   private long city_id;
   @a_2
   private String description;
   @a_2
   private Integer type;
   @a_2
   private String start_date;


   /**
    * projectEntity must be non-null, and every field except currency comes from it.
    */
   public ProjectGsonUpload(ProjectUser projectEntity) {
      name = projectEntity.getName();
      state_id = projectEntity.getStateId();
      city_id = projectEntity.getCityId();
      description = projectEntity.getDescription();
      type = projectEntity.getType();
      start_date = projectEntity.getStartDate();
   }




}
