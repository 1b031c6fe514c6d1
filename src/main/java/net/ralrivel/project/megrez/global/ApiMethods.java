/*
 * Holds, as public static fields, the dotted identifier strings the app's request code refers to,
 * grouped loosely by feature. Almost every value has the form megrez.<group>.<action>, where the
 * group segment (user, notice, team, study, exam and so on) separates actions that share a name;
 * the taishan entries insert one extra segment, one field holds a full web address, and one is an
 * int. The class only declares values and sends nothing itself. Java string equality is
 * case-sensitive, so each string has to be kept exactly as written, including its mixed or lower
 * case.
 */
package net.ralrivel.project.megrez.global;

public class ApiMethods
{
    // //////////////////////////////////account/////////////////////////////////////////////

    public static String                  findUserInfoApi                   = "megrez.user.findUserInfo";
    public static String                  isPasswordRightApi                = "megrez.user.isPasswordRight";
    public static String                  updatePasswordApi                 = "megrez.user.updatePassword";
    public static String                  loginApi                          = "megrez.user.login";
    public static String                  changeMobileApi                   = "megrez.user.changeMobile";
    public static String                  updatePasswordByMobileApi         = "megrez.user.updatePasswordByMobile";
    public static String                  isExistedMobileApi                = "megrez.user.isExistedMobile";
    public static String                  retrievePasswordApi               = "megrez.user.retrievePassword";
    public static String                  updateUserInfoApi                 = "megrez.user.updateUserInfo";
    public static String                  updatePasswordAndActivieApi       = "megrez.user.updatePasswordAndActivie";
    public static String                  findFuzzyUserApi                  = "megrez.user.findFuzzyUser";
    public static String                  findUserDetailApi                 = "megrez.user.findUserDetail";
    public static String                  findByUsernamesApi                = "megrez.user.findByUsernames";
    public static String                  mobileContactStateApi             = "megrez.user.mobileContactState";
    public static String                  tutorScopeApi                     = "megrez.user.tutorScope";
    public static String                  tutorUsersApi                     = "megrez.user.tutorUsers";
    /**
     * The ten entries from here use the megrez.notice group; for the one-word actions sign,
     * delete, read and detail, the group segment is the only thing that places them under notice.
     */
    public static String                  findNoticeListApi                   = "megrez.notice.findNoticeList";
    public static String                  noticeSignApi                       = "megrez.notice.sign";
    public static String                  noticeDeleteApi                     = "megrez.notice.delete";
    public static String                  noticeReadApi                       = "megrez.notice.read";
    public static String                  noticeDetailApi                     = "megrez.notice.detail";
    public static String                  signReadUserListApi                 = "megrez.notice.signReadUserList";
    public static String                  saveNoticeApi                       = "megrez.notice.saveNotice";
    public static String                  findUnreadCountApi                  = "megrez.notice.findUnreadCount";
    public static String                  findUnreadNoticeListApi             = "megrez.notice.findUnreadNoticeList";
    public static String                  findLatestUnreadNoticeApi           = "megrez.notice.findLatestUnreadNotice";
    /**
     * Four megrez.verifyCode entries follow; the group segment keeps its capital C, and a
     * lowercase verifycode would be a different string.
     */
    public static String                  sendVerifyCodeApi                 = "megrez.verifyCode.sendVerifyCode";
    public static String                  isVerifyCodeRightApi              = "megrez.verifyCode.isVerifyCodeRight";
    public static String                  sendVerifyCodeForChangeMobileApi  = "megrez.verifyCode.sendVerifyCodeForChangeMobile";
    public static String                  findTodaySendTimesApi             = "megrez.verifyCode.findTodaySendTimes";
    /**
     * The megrez.team entries run from here to findAllTeacherUnderOrgApi; more team entries appear
     * later (findOrganizationUsersApi and the update and group-id block), so the group is not kept
     * in one place.
     */
    public static String                  findTeamUsersApi                  = "megrez.team.findTeamUsers";
    public static String                  findMyTeamsApi                    = "megrez.team.findMyTeams";
    public static String                  findNextLevelOrganizationAndUsersApi = "megrez.team.findNextLevelOrganizationAndUsers";
    public static String                  findAllChildrenApi                = "megrez.team.findAllChildren";
    public static String                  findMyTeamAndOrganizationsApi     = "megrez.team.findMyTeamAndOrganizations";
    public static String                  findReceiverForSendNoticeApi      = "megrez.team.findReceiverForSendNotice";
    public static String                  findAllTeacherUnderOrgApi         = "megrez.team.findAllTeacherUnderOrg";
    /**
     * The two userSetting entries use the single camel-case segment userSetting, not user, so they
     * do not collide with the megrez.user actions above.
     */
    public static String                  findSettingApi                    = "megrez.userSetting.findSetting";
    public static String                  settingApi                        = "megrez.userSetting.setting";
    /**
     * findByParentIdApi is the only entry in the area group.
     */
    public static String                  findByParentIdApi                 = "megrez.area.findByParentId";
    /**
     * fileUpload here sits in the common group, which no other entry in the class uses.
     */
    public static String                  fileUploadApi                     = "megrez.common.fileUpload";
    /**
     * Unlike its neighbours, this field holds a complete http web address with an apkName query
     * parameter rather than a dotted megrez identifier, and its name ends in Url, not Api.
     */
    public static String                  appStoreDetailUrl                 = "http://android.myapp.com/myapp/detail.htm?apkName=net.ralrivel.project.lzu";
    /**
     * The appversion group segment is all lowercase, and findNew is its only action here.
     */
    public static String                  findNewAppVersionApi              = "megrez.appversion.findNew";
    /**
     * study and video entries are interleaved from here; studyCourseRecordApi and
     * videoCourseRecordApi share the action courseRecord and differ only in their group segment.
     */
    public static String                  findStudyInfoApi                  = "megrez.study.findStudyInfo";
    public static String                  findCourseListApi                 = "megrez.study.findCourseList";
    public static String                  videoHistoryApi                   = "megrez.video.history";
    public static String                  findCourseScheduleApi             = "megrez.study.findCourseSchedule";
    public static String                  findSchoolRegisterInfoApi         = "megrez.study.findSchoolRegisterInfo";
    public static String                  studyCourseRecordApi              = "megrez.study.courseRecord";
    /**
     * Here the action is courseinfo in lowercase, under the user group; taishanUserCourseInfoApi
     * later repeats the same tail with an extra taishan segment after megrez.
     */
    public static String                  userCourseInfoApi                 = "megrez.user.courseinfo";
    public static String                  videoPathApi                      = "megrez.video.path";
    public static String                  videoCleanRecordApi               = "megrez.video.cleanRecord";
    public static String                  videoAssessmentApi                = "megrez.video.assessment";
    public static String                  videoRecordApi                    = "megrez.video.record";
    public static String                  videoCourseRecordApi              = "megrez.video.courseRecord";
    /**
     * The chatgroup segment is lowercase and holds only addMembers here.
     */
    public static String                  addChatGroupMembersApi            = "megrez.chatgroup.addMembers";
    /**
     * help.find is the only help entry.
     */
    public static String                  helpFindApi                       = "megrez.help.find";      
    /**
     * The five ots entries (examList, paper, submit, assessment, question) sit under their own ots
     * group, so for example ots.submit and exam.submit below are separate values.
     */
    public static String                  otsExamListApi                    = "megrez.ots.examList";
    public static String                  otsPaperApi                       = "megrez.ots.paper";
    public static String                  otsSubmitApi                      = "megrez.ots.submit";
    public static String                  otsAssessmentApi                  = "megrez.ots.assessment";
    public static String                  otsQuestionApi                    = "megrez.ots.question";
    /**
     * Another team entry, placed apart from the team block above.
     */
    public static String                  findOrganizationUsersApi          = "megrez.team.findOrganizationUsers";
	/**
	 * From here the megrez.exam entries mix with two more ots ones, onLineExamList and batchList;
	 * examListApi uses the plain action list, so the list identifiers are ots.examList,
	 * ots.onLineExamList and exam.list.
	 */
	public static String                  examRoomListApi                   = "megrez.exam.roomList";
    public static String                  examArrangeListApi                = "megrez.exam.arrangeList";
    public static String                  examArrangeAddApi                 = "megrez.exam.arrangeAdd";
    public static String                  examArrangeCancelApi              = "megrez.exam.arrangeCancel";
    public static String                  otsOnLineExamListApi              = "megrez.ots.onLineExamList";
    public static String                  otsBatchListApi                   = "megrez.ots.batchList";
    public static String                  examSubmitApi                     = "megrez.exam.submit";
    public static String                  examPaperApi                      = "megrez.exam.paper";
    public static String                  examListApi                       = "megrez.exam.list";
    public static String                  examArrangeStepApi                = "megrez.exam.arrangeStep";
    public static String                  examRoomPreviewApi                = "megrez.exam.roomPreview";

    /**
     * The discussion block starts here, but userDiscussionDetailApi inside it uses the user group,
     * not discussion.
     */
    public static String                  discussionListApi                   = "megrez.discussion.list";
    public static String                  userDiscussionDetailApi             = "megrez.user.discussionDetail";
    public static String                  discussionInfoListApi               = "megrez.discussion.infoList";
    public static String                  discussionCreateApi                 = "megrez.discussion.create";
    public static String                  discussionAddPostApi                = "megrez.discussion.addPost";
    public static String                  discussionSinglePostsApi            = "megrez.discussion.singlePosts";
    public static String                  discussionAddReplayPostApi          = "megrez.discussion.addReplayPost";
    /**
     * Two study entries for user projects and one exam entry sit between the discussion and paper
     * blocks.
     */
    public static String                  studyUserProjectListApi             = "megrez.study.userProjectList";
    public static String                  studyCurrentUserProjectApi          = "megrez.study.currentUserProject";
    public static String                  examCourseListApi                   = "megrez.exam.courseList";
    /**
     * The five paper entries use single-word actions: entrance, list, submit, delete and edit.
     */
    public static String                  paperEntranceApi                    = "megrez.paper.entrance";
    public static String                  paperListApi                        = "megrez.paper.list";
    public static String                  paperSubmitApi                      = "megrez.paper.submit";
    public static String                  paperDeleteApi                      = "megrez.paper.delete";
    public static String                  paperEditApi                        = "megrez.paper.edit";
    /**
     * notDegreeList belongs to the study group despite following the paper block.
     */
    public static String                  studyNotDegreeListApi               = "megrez.study.notDegreeList";

    /**
     * The homework actions list, edit and submit match the paper ones under a different group; the
     * upload action here is attachupload in lowercase, unlike the fileUpload actions elsewhere.
     */
    public static String                  homeworkListApi                     = "megrez.homework.list";
    public static String                  homeworkEditApi                     = "megrez.homework.edit";
    public static String                  homeworkSubmitApi                   = "megrez.homework.submit";
    public static String                  homeworkAttachUploadApi             = "megrez.homework.attachupload";
    /**
     * discovery.list is the only discovery entry, and the two barcode entries below share the
     * actions scan and login.
     */
    public static String                  discoveryListApi                    = "megrez.discovery.list";
    public static String                  barcodeScanApi                      = "megrez.barcode.scan";
    public static String                  barcodeLoginApi                     = "megrez.barcode.login";

    /**
     * These four are megrez.team entries, adding to the team identifiers declared earlier in the
     * class.
     */
    public static String                  teamUpdateOpenStateApi              = "megrez.team.updateOpenState";
    public static String                  teamUpdateNameApi                   = "megrez.team.updateName";
    public static String                  teamFindTeamIdByGroupIdApi          = "megrez.team.findTeamIdByGroupId";
    public static String                  teamFindUserIdByGroupIdsApi         = "megrez.team.findUserIdByGroupIds";

    /**
     * The person group has three actions: sign, info and writerBackInfo.
     */
    public static String                  personSignApi                       = "megrez.person.sign";
    public static String                  personInfoApi                       = "megrez.person.info";
    public static String                  personWriterBackInfoApi             = "megrez.person.writerBackInfo";

//  -------------------  tutor   ----------------------------------------
    public static String                  tutorFindCourseListApi               = "megrez.tutor.findCourseList";
    public static String                  tutorFindCourseInfoApi               = "megrez.tutor.findCourseInfo";
    public static String                  tutorFindVideoListApi                = "megrez.tutor.findVideoList";
    public static String                  tutorFindDiscussionListApi           = "megrez.tutor.findDiscussionList";
    public static String                  tutorFindDiscussionDetailListApi     = "megrez.tutor.findDiscussionDetailList";
    public static String                  discussionAddPostTutorApi            = "megrez.discussion.addPostTutor";
    public static String                  discussionAddReplayPostTutorApi      = "megrez.discussion.addReplayPostTutor";
    /**
     * This is the only int field among otherwise String values, and nothing in this class reads
     * it.
     */
    public static int                     defaultValue                         = 1;

    /**
     * The three statistics entries use three different groups, students, enrolment and charge,
     * each with a statistics-named action.
     */
    public static String                  studentsStatisticsApi                = "megrez.students.statistics";
    public static String                  networkEducationStatisticsApi        = "megrez.enrolment.networkEducationStatistics";
    public static String                  chargeStatisticsApi                  = "megrez.charge.statistics";
    /**
     * This tutor entry sits apart from the tutor block above and uses the action courseListByType.
     */
    public static String                  tutorCourseListByTypeApi             = "megrez.tutor.courseListByType";

    /**
     * The nine entries from here use the camel-case group tutorHomework, a segment distinct from
     * both tutor and homework.
     */
    public static String                  tutorHomeworkListApi                 = "megrez.tutorHomework.homeworkList";
    public static String                  tutorHomeworkDetailApi               = "megrez.tutorHomework.homeworkDetal";
    public static String                  tutorHomeworkUnCommentApi            = "megrez.tutorHomework.homeworkUnComment";
    public static String                  tutorHomeworkUnSubmitApi             = "megrez.tutorHomework.homeworkUnSubmit";
    public static String                  tutorHomeworkCommentApi              = "megrez.tutorHomework.homeworkComment";
    public static String                  tutorHomeworkFindAndCommentApi       = "megrez.tutorHomework.findAndComment";
    public static String                  tutorHomeworkViewForUnCommentApi     = "megrez.tutorHomework.viewForUnComment";
    public static String                  tutorHomeworkSubmitCommentApi        = "megrez.tutorHomework.submitComment";
    public static String                  tutorHomeworkViewForCommentApi       = "megrez.tutorHomework.viewForComment";
    
    /**
     * A further megrez.tutor entry, separate from the other tutor ones.
     */
    public static String                  tutorFindCourseDiscussionListApi     = "megrez.tutor.findCourseDiscussionList";
    
    /**
     * The five taishan entries insert a taishan segment after megrez and otherwise repeat existing
     * tails: user.courseinfo, video.assessment, video.courseRecord, study.courseRecord and
     * ots.examList, giving four-segment strings such as megrez.taishan.ots.examList.
     */
    public static String                  taishanUserCourseInfoApi             = "megrez.taishan.user.courseinfo";
    public static String                  taishanVideoAssessmentApi            = "megrez.taishan.video.assessment";
    public static String                  taishanVideoCourseRecordApi          = "megrez.taishan.video.courseRecord";
    public static String                  taishanStudyCourseRecordApi          = "megrez.taishan.study.courseRecord";
    public static String                  taishanOtsExamListApi                = "megrez.taishan.ots.examList";

    /**
     * Same fileUpload action as fileUploadApi but under the homework group, so
     * megrez.homework.fileUpload and megrez.common.fileUpload are different values.
     */
    public static String                  homeworkFileUploadApi                = "megrez.homework.fileUpload";
 
    /**
     * agreementSubmit is a user-group action declared last, apart from the user block at the top.
     */
    public static String                  userAgreementSubmitApi               = "megrez.user.agreementSubmit";

}
