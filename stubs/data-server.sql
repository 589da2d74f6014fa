-- 数据服务替身 (DataServerStub) 的表结构与样例数据: H2 内存库, DATABASE_TO_UPPER=FALSE, 列名区分大小写
create table t_user (vcGuid varchar(32) primary key, vcLoginName varchar(50), vcPapersNo varchar(30), vcName varchar(50),
	ncSex int, vcPhoneNo varchar(20), vcEmail varchar(50), ncStatus int, vcDate varchar(20));
create table t_role (vcGuid varchar(32) primary key, vcName varchar(50), ncStatus int);
create table t_org (vcGuid varchar(32) primary key, vcParent_id varchar(32), vcCode varchar(30), vcName varchar(50),
	vcShortName varchar(30), ncStatus int, vcDescp varchar(100), vcDefine1 varchar(50), vcDefine2 varchar(50));
create table t_maintenance (vcGuid varchar(32) primary key, vcParent_id varchar(32), vcCode varchar(30), vcName varchar(50),
	vcShortName varchar(30), vcDescp varchar(100), ncStatus int, vcDefine1 varchar(50), vcDefine2 varchar(50),
	nSort int, vcCreator varchar(50), vcCreatdate varchar(20), ncLevel int);
create table t_menu (vcGuid varchar(32) primary key, vcCode varchar(30), vcSysCode varchar(30), vcTitle varchar(50),
	vcDescp varchar(100), vcParentId varchar(32), vcFullCode varchar(100), ncStatus int, vcUrl varchar(200));
create table t_user_role (vcUserId varchar(32), vcRoleId varchar(32));
create table t_user_org (vcUserId varchar(32), vcOrgId varchar(32));
create table t_role_menu (vcRoleId varchar(32), vcMenuId varchar(32));
-- 用户在菜单 (vcHeadId) 上的操作权限与数据权限
create table t_oper_right (vcGuid varchar(32) primary key, vcHeadId varchar(32), vcCode varchar(30), vcName varchar(50),
	ncStatus int, vcUserId varchar(32));
create table t_data_right (vcGuid varchar(32) primary key, vcHeadId varchar(32), vcEmpId varchar(32), vcEmpId2 varchar(32),
	ncStatus int, vcUserId varchar(32));
-- 访问记录 (编码 100040)
create table t_access (vid varchar(32) primary key, vaccess_ip varchar(50), vaccess_port varchar(10), vaccess_url varchar(500));

insert into t_user values ('001', 'zhangsan', '320102198001010011', '张三', 1, '13800000001', 'zhangsan@pt.com', 1, '2015-03-01');
insert into t_user values ('002', 'lisi', '320102198502020022', '李四', 2, '13800000002', 'lisi@pt.com', 1, '2016-05-12');
insert into t_user values ('003', 'wangwu', '320102199003030033', '王五', 1, null, null, 0, '2017-07-20');

insert into t_role values ('1', '系统管理员', 1);
insert into t_role values ('2', '业务人员', 1);
insert into t_role values ('3', '停用角色', 0);
insert into t_user_role values ('001', '1');
insert into t_user_role values ('001', '2');
insert into t_user_role values ('002', '2');

insert into t_org values ('10', null, 'ZB', '总部', '总部', 1, '平台总部', null, null);
insert into t_org values ('11', '10', 'JG01', '监管一处', '一处', 1, null, 'A', null);
insert into t_org values ('12', '10', 'JG02', '监管二处', '二处', 0, '已撤销', null, 'B');
insert into t_user_org values ('001', '11');
insert into t_user_org values ('002', '12');

insert into t_maintenance values ('v1', null, 'XN01', '虚拟类别一', '类别一', null, 1, null, null, 1, 'admin', '2016-01-01', 1);
insert into t_maintenance values ('v2', null, 'XN02', '虚拟类别二', '类别二', null, 1, null, null, 2, 'admin', '2016-01-01', 1);
insert into t_maintenance values ('l1', 'v1', 'WH0101', '一级维护', '一级', '类别一下的维护级别', 1, null, null, 1, 'admin', '2016-02-01', 2);
insert into t_maintenance values ('l2', 'v1', 'WH0102', '二级维护', '二级', null, 0, null, null, 2, 'admin', '2016-02-01', 2);
insert into t_maintenance values ('l3', 'v2', 'WH0201', '专项维护', '专项', null, 1, null, null, 1, 'admin', '2016-03-01', 2);

insert into t_menu values ('m1', 'XTGL', 'PT', '系统管理', null, null, 'XTGL', 1, null);
insert into t_menu values ('m2', 'BAIDU', 'PT', '百度', '外部链接', 'm1', 'XTGL.BAIDU', 1, 'www.baidu.com');
insert into t_menu values ('m3', 'YHGL', 'PT', '用户管理', null, 'm1', 'XTGL.YHGL', 1, '/user/list');
insert into t_role_menu values ('1', 'm1');
insert into t_role_menu values ('1', 'm2');
insert into t_role_menu values ('2', 'm3');

insert into t_oper_right values ('op1', 'm2', 'add', '新增', 1, '001');
insert into t_oper_right values ('op2', 'm2', 'delete', '删除', 1, '001');
insert into t_oper_right values ('op3', 'm2', 'add', '新增', 1, '002');
insert into t_oper_right values ('op4', 'm3', 'view', '查看', 1, '001');
insert into t_data_right values ('dr1', 'm2', 'E001', 'E002', 1, '001');
insert into t_data_right values ('dr2', 'm3', 'E003', null, 1, '001');
insert into t_data_right values ('dr3', 'm2', 'E009', 'E010', 1, '002');
