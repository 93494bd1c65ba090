/*
 * Fixed set of area category constants, each one's ordinal() coming from its position in the
 * declaration.
 */
package com.sydalor.cordova.wlx.lighting.database.areas.models;

public enum AreaCategory {
    WASHROOM, STORAGE_ROOM, PRIVATE_OFFICE, PARKING, OTHER, OPEN_OFFICE_SPACE, MECHINICAL_ELECTRICAL_ROOM, LOADING_DOCK, KITCHEN, JANITORS_CLOSET, HALLWAY, ENTRANCE_LOBBY, ELEVATOR_ESCALATOR_LOBBY, CONFERENCE_ROOM, COMMUNICATION_EQUIPMENT_ROOM, CLASSROOM, BALLROOM
}
