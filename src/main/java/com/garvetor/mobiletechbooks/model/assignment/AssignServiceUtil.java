/*
 * Builds the grouped list of services shown when assigning work on a vehicle. It reads the stored
 * services from PreferManager, drops earlier entries whose name repeats, groups the rest by the
 * text before the first colon, and sums each group's values into a main entry that holds sub
 * entries for the text after the colon. It then marks groups and sub entries as selected when the
 * given item holds them, recording a quarter, third or half share, and as assigned when any item
 * in the selection list holds them.
 */
package com.garvetor.mobiletechbooks.model.assignment;

import android.text.TextUtils;

import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.model.assignedTo.AssignedService;
import com.garvetor.mobiletechbooks.model.assignedTo.AssignedTo;
import com.garvetor.mobiletechbooks.utils.MathUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

public class AssignServiceUtil {

  /**
   * Puts a left or right side in front of the name, then turns a fixed set of side-plus-part
   * names, matched ignoring case, into short codes; any other name comes back as built, and a null
   * name gives an empty string. For example, name "WINGS" with side "left" becomes "left WINGS",
   * which matches LEFT WINGS and returns LWING.
   */
  private static String getRemoveInstallDisplayName(String name, String side) {
    if (side != null && (side.equalsIgnoreCase("left") || side.equalsIgnoreCase("right"))) {
      name = side + " " + name;
    }
    if (name != null) {
      if (name.equalsIgnoreCase("LEFT WINGS")) {
        return "LWING";
      } else if (name.equalsIgnoreCase("RIGHT WINGS")) {
        return "RWING";
      } else if (name.equalsIgnoreCase("LEFT FENDERS")) {
        return "LFF";
      } else if (name.equalsIgnoreCase("RIGHT FENDERS")) {
        return "RFF";
      } else if (name.equalsIgnoreCase("LEFT FRONT DOORS")) {
        return "LFD";
      } else if (name.equalsIgnoreCase("RIGHT FRONT DOORS")) {
        return "RFD";
      } else if (name.equalsIgnoreCase("LEFT REAR DOORS")) {
        return "LRD";
      } else if (name.equalsIgnoreCase("RIGHT REAR DOORS")) {
        return "RRD";
      } else if (name.equalsIgnoreCase("RIGHT QUARTER PANELS/BEDSIDES")) {
        return "RLQ/LBed";
      } else if (name.equalsIgnoreCase("LEFT QUARTER PANELS/BEDSIDES")) {
        return "LLQ/LBed";
      }
    } else {
      name = "";
    }

    return name;
  }

  /**
   * Item and listSelected may each be null, which skips their marking pass; a null service list
   * gives an empty result.
   */
  public static List<DisplayAssignServiceDto> getAssignServiceList(PreferManager preferManager,
                                                                   AssignedTo item,
                                                                   List<AssignedTo> listSelected) {
    List<DisplayAssignServiceDto> results = new ArrayList<>();
    // The loop below removes entries from this same list object.
    List<AssignedService> assignedServices = preferManager.getAssignServiceOnVehicle();
    if (assignedServices != null) {
      // Walks from the end so the last entry of each name, compared ignoring case, is kept and
      // earlier ones are removed. Each removal is below idxAss and shifts the kept entry down one
      // place, so idxAss moves with it. For [A, B, a], the pass at a removes A, leaving [B, a];
      // the pass at B finds no other B.
      for (int idxAss = assignedServices.size() - 1; idxAss >= 0; ) {
        AssignedService assignedService = assignedServices.get(idxAss);
        String nameAssign = assignedService.getName();
        int countDup = 0;
        for (int inx = idxAss; inx >= 0; inx--) {
          AssignedService assignedServiceDup = assignedServices.get(inx);
          if (assignedServiceDup.getName().equalsIgnoreCase(nameAssign)) {
            countDup++;
          }
          if (countDup > 1) {
            assignedServices.remove(inx);
            countDup--;
            idxAss--;
          }
        }
        if (countDup > 1) {
          continue;
        }
        idxAss--;
      }
      // One main entry per distinct prefix before the first colon, in first-seen order, with
      // amount 0 until the next loop sums it.
      List<DisplayAssignServiceDto> mainList = new ArrayList<>();
      for (int idx = 0; idx < assignedServices.size(); idx++) {
        AssignedService assignedService = assignedServices.get(idx);
        if (assignedService != null) {
          String name = assignedService.getName().split(":")[0];
          DisplayAssignServiceDto parent = mainList.stream()
            .filter(obj -> obj.getName().equalsIgnoreCase(name))
            .findAny()
            .orElse(null);
          if (parent == null) {
            parent = new DisplayAssignServiceDto(name, 0, true);
            mainList.add(parent);
          }
        }
      }

      // Each group's amount is the sum over every service with that prefix, plain entries with no
      // colon included, but only entries with text after the colon become sub entries.
      for (int idx = 0; idx < mainList.size(); idx++) {
        DisplayAssignServiceDto mainService = mainList.get(idx);
        List<DisplayAssignServiceDto> subList = new ArrayList<DisplayAssignServiceDto>();
        double amount = 0;
        for (int idxs = 0; idxs < assignedServices.size(); idxs++) {
          AssignedService assignedService = assignedServices.get(idxs);
          if (assignedService != null) {
              String nameOfMainService = assignedService.getName();
              if (!TextUtils.isEmpty(nameOfMainService)) {
                String[] splitString = nameOfMainService.split(":");
                if (mainService.getName().equalsIgnoreCase(splitString[0])) {
                  DisplayAssignServiceDto detailedService = null;
                  // A third part is joined back with ": ", so "Roof:Dent:Large" worth 50 gives sub
                  // entry "Dent: Large" worth 50 under group Roof; parts after the third are
                  // dropped.
                  if (splitString.length > 1) {
                    String subName = splitString[1].trim();
                    if (splitString.length > 2) {
                      subName += ": " + splitString[2].trim();
                    }
                    detailedService =
                      new DisplayAssignServiceDto(subName, assignedService.getValue());
                  }
                  double assignAmount = assignedService.getValue();
                  amount += assignAmount;
                  if (detailedService != null) {
                    subList.add(detailedService);
                  }
                }
              }
            }
        }
        mainService.setAmount(amount);
        mainService.setSubList(subList);
        // A group with no sub entries is marked as flat pricing.
        mainService.setFlatPricing(subList.isEmpty());
        results.add(mainService);
      }
    }
    if (item != null && item.getAssignedServices() != null) {
      // Step 1: Add selected services
      results.stream().filter(service -> {
        List<AssignedService> assignServices = item.getAssignedServices();
        // Only an exact group-name match on the item counts; the predicate records the share as a
        // side effect before the group is marked selected.
        Optional<AssignedService> serviceCheckOption = assignServices.stream().filter(ss -> ss.getName().equalsIgnoreCase(service.getName())).findFirst();
        if (serviceCheckOption.isPresent()) {
          AssignedService serviceCheck = serviceCheckOption.get();
          // With a group total of 200 and an item value of 50 the ratio is 0.25 and TYPE_1_4 is
          // stored; a ratio that MathUtils.compareTwoDouble matches to none of the three shares
          // stores 0.
          double ratio = serviceCheck.getValue() / service.getAmount();
          if (MathUtils.compareTwoDouble(ratio, DisplayAssignServiceDto.TYPE_1_4)) {
            service.setFixedValue(DisplayAssignServiceDto.TYPE_1_4);
          } else if (MathUtils.compareTwoDouble(ratio, DisplayAssignServiceDto.TYPE_1_3)) {
            service.setFixedValue(DisplayAssignServiceDto.TYPE_1_3);
          } else if (MathUtils.compareTwoDouble(ratio, DisplayAssignServiceDto.TYPE_1_2)) {
            service.setFixedValue(DisplayAssignServiceDto.TYPE_1_2);
          } else {
            service.setFixedValue(0);
          }
        }
        return serviceCheckOption.isPresent();
      }).forEach(service -> service.setSelected(true));

      // Step 2: Set selection to sub services
      for (DisplayAssignServiceDto service : results) {
        if (service == null) {
          continue;
        }
        List<DisplayAssignServiceDto> subList = service.getSubList();
        if (subList == null || subList.isEmpty()) {
          continue;
        }
        // A sub entry matches a service named group name, ": ", then sub name, compared ignoring
        // case.
        subList.stream().filter(subService -> {
          List<AssignedService> assignServices = item.getAssignedServices();
          return assignServices.stream()
            .anyMatch(ss -> ss.getName()
              .equalsIgnoreCase(service.getName() + ": " + subService.getName()));
        }).forEach(subService -> subService.setSelected(true));
      }
    }
    if (listSelected != null) {

      // Step 1: combine assigned services of all selected items
      List<AssignedService> listAssignForCheckBox = new ArrayList<>();
      // Pools the services of all selected items so each check is one scan; items with a null list
      // add nothing.
      for (AssignedTo listItem : listSelected) {
        if (listItem.getAssignedServices() != null) {
          listAssignForCheckBox.addAll(listItem.getAssignedServices());
        }
      }

      // Step 2: add isAssigned check box
      results.stream().filter(service -> {
        // Sets only the assigned flag; fixedValue and selected are left as the item pass set them.
        return listAssignForCheckBox.stream()
          .anyMatch(ss -> ss.getName().equalsIgnoreCase(service.getName()));
      }).forEach(service -> service.setAssigned(true));

      // Step 3: assign check box to sub services
      for (DisplayAssignServiceDto service : results) {
        if (service == null) {
          continue;
        }
        List<DisplayAssignServiceDto> subList = service.getSubList();
        if (subList == null || subList.isEmpty()) {
          continue;
        }
        subList.stream().filter(subService -> {
          return listAssignForCheckBox.stream()
            .anyMatch(ss -> ss.getName()
              .equalsIgnoreCase(service.getName() + ": " + subService.getName()));
        }).forEach(subService -> subService.setAssigned(true));
      }
    }

    return results;
  }
}
